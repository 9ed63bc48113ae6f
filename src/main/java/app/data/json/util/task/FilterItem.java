/*
 * Describes one filter template as a Gson-mapped, Serializable record: display text, media URLs,
 * size and ratio, integer flags, third-party ids and image-engine settings. The fields are public
 * and mutable, so Gson and other code can write them directly. The getters only read them, and
 * setSort is the one setter. equals, hashCode and toString all cover the same fields, from name
 * through thirdpartyTemplateId. FilterRepository.findFilter matches items by templateId, and its
 * preload task passes up to four items from each category's first group to PreloadManager.
 */
package app.data.json.util.task;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import app.cache.store.StringDecoder;

import java.io.Serializable;

public final class FilterItem implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("templateId")
    public int templateId;
    @SerializedName("recommendId")
    public String recommendId;
    @SerializedName("staticUrl")
    public String staticUrl;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("ratio")
    public double ratio;
    @SerializedName("coverUrl")
    public String coverUrl;
    @SerializedName("dynamicUrl")
    public String dynamicUrl;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("")
    public String extra;
    @SerializedName("duration")
    public int duration;
    @SerializedName("sort")
    public int sort;
    /**
     * isPayed, isHot, isNew and isWatermark are plain ints rather than booleans, and equals
     * compares their exact values, so flags of 1 and 2 make two items unequal.
     */
    @SerializedName("isPayed")
    public int isPayed;
    @SerializedName("isHot")
    public int isHot;
    @SerializedName("isNew")
    public int isNew;
    @SerializedName("isWatermark")
    public int isWatermark;
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("tagIds")
    public String tagIds;
    @SerializedName("author")
    public String author;
    @SerializedName("thirdpartyActivityId")
    public String thirdpartyActivityId;
    @SerializedName("thirdpartyTemplateId")
    public String thirdpartyTemplateId;
    @SerializedName("imageKeyWord")
    public String imageKeyWord;
    @SerializedName("imageGenerateCount")
    public int imageGenerateCount;
    @SerializedName("imagePlayMode")
    public int imagePlayMode;
    @SerializedName("imageRatio")
    public int imageRatio;
    @SerializedName("imageEngineExtra")
    public String imageEngineExtra;
    @SerializedName("engine")
    public String engine;
    @SerializedName("videoMd5")
    public String videoMd5;
    @SerializedName("videoSize")
    public String videoSize;

    public final String getName() {
        return name;
    }

    public final int getSort() {
        return sort;
    }

    // First non-empty of extra, videoUrl and coverUrl, or "" if all are empty.
    public final String getDescription() {
        // An empty string is treated the same as null at every step. For example, extra "",
        // videoUrl null and coverUrl "a.png" yield "a.png".
        String url = extra;
        if (url == null || url.length() == 0) {
            url = videoUrl;
        }
        if (url == null || url.length() == 0) {
            url = coverUrl;
        }
        // The result is never null, so callers can use it without a null check.
        return (url == null || url.length() == 0) ? "" : url;
    }

    public final int getTemplateId() {
        return templateId;
    }

    /**
     * sort is part of equals and hashCode. Changing it on an item already stored in a hash-based
     * set or map changes the item's hash while it sits in that collection.
     */
    public final void setSort(int i) {
        sort = i;
    }

    public final double getRatio() {
        return ratio;
    }

    public final int getDuration() {
        return duration;
    }

    public final String getStaticUrl() {
        return staticUrl;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: an item always equals itself, so no field needs to be read.
        if (this == obj) {
            return true;
        }
        // Null and any non-FilterItem fall through to false. Fields are checked in declaration
        // order and the first mismatch returns false. Intrinsics.areEqual treats two nulls as
        // equal and otherwise calls equals.
        if (obj instanceof FilterItem) {
            FilterItem taskTemplateEntity = (FilterItem) obj;
            if (!Intrinsics.areEqual(this.name, taskTemplateEntity.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, taskTemplateEntity.description)) {
                return false;
            }
            if (this.templateId != taskTemplateEntity.templateId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.recommendId, taskTemplateEntity.recommendId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.staticUrl, taskTemplateEntity.staticUrl)) {
                return false;
            }
            if (this.width != taskTemplateEntity.width) {
                return false;
            }
            if (this.height != taskTemplateEntity.height) {
                return false;
            }
            if (Double.compare(this.ratio, taskTemplateEntity.ratio) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coverUrl, taskTemplateEntity.coverUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dynamicUrl, taskTemplateEntity.dynamicUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoUrl, taskTemplateEntity.videoUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.extra, taskTemplateEntity.extra)) {
                return false;
            }
            if (this.duration != taskTemplateEntity.duration) {
                return false;
            }
            if (this.sort != taskTemplateEntity.sort) {
                return false;
            }
            if (this.isPayed != taskTemplateEntity.isPayed) {
                return false;
            }
            if (this.isHot != taskTemplateEntity.isHot) {
                return false;
            }
            if (this.isNew != taskTemplateEntity.isNew) {
                return false;
            }
            if (this.isWatermark != taskTemplateEntity.isWatermark) {
                return false;
            }
            if (!Intrinsics.areEqual(this.goodsId, taskTemplateEntity.goodsId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tagIds, taskTemplateEntity.tagIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.author, taskTemplateEntity.author)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thirdpartyActivityId, taskTemplateEntity.thirdpartyActivityId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thirdpartyTemplateId, taskTemplateEntity.thirdpartyTemplateId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from name, each step multiplies the running value by 31 and adds the next
        // field's hash, with null counting as 0; int overflow wraps silently. It covers the same
        // fields equals compares, in the same order, so equal items hash alike. For example, name
        // "a" (hash 97) and description null give 97*31 + 0 = 3007 after the first two steps.
        return ((((((((((((((((((((((((((((((((((((((((((((name == null ? 0 : name.hashCode()) * 31) + (description == null ? 0 : description.hashCode())) * 31) + templateId) * 31) + (recommendId == null ? 0 : recommendId.hashCode())) * 31) + (staticUrl == null ? 0 : staticUrl.hashCode())) * 31) + width) * 31) + height) * 31) + Double.hashCode(ratio)) * 31) + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31) + (dynamicUrl == null ? 0 : dynamicUrl.hashCode())) * 31) + (videoUrl == null ? 0 : videoUrl.hashCode())) * 31) + (extra == null ? 0 : extra.hashCode())) * 31) + duration) * 31) + sort) * 31) + isPayed) * 31) + isHot) * 31) + isNew) * 31) + isWatermark) * 31) + (goodsId == null ? 0 : goodsId.hashCode())) * 31) + (tagIds == null ? 0 : tagIds.hashCode())) * 31) + (author == null ? 0 : author.hashCode())) * 31) + (thirdpartyActivityId == null ? 0 : thirdpartyActivityId.hashCode())) * 31) + (thirdpartyTemplateId == null ? 0 : thirdpartyTemplateId.hashCode());
    }

    @Override
    public String toString() {
        // Concatenates a decoded label before each field, then a closing ")". It prints the same
        // fields equals compares, in the same order.
        return StringDecoder.decode("") + name + StringDecoder.decode("") + description + StringDecoder.decode("") + templateId + StringDecoder.decode("") + recommendId + StringDecoder.decode("") + staticUrl + StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("") + ratio + StringDecoder.decode("") + coverUrl + StringDecoder.decode("") + dynamicUrl + StringDecoder.decode("") + videoUrl + StringDecoder.decode("") + extra + StringDecoder.decode("") + duration + StringDecoder.decode("") + sort + StringDecoder.decode("") + isPayed + StringDecoder.decode("") + isHot + StringDecoder.decode("") + isNew + StringDecoder.decode("") + isWatermark + StringDecoder.decode("") + goodsId + StringDecoder.decode("") + tagIds + StringDecoder.decode("") + author + StringDecoder.decode("") + thirdpartyActivityId + StringDecoder.decode("") + thirdpartyTemplateId + ")";
    }
}
