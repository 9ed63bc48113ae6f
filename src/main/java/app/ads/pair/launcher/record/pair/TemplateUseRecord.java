package app.ads.pair.launcher.record.pair;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// One use of a template: which, when (millis), and its zip URL (or several, ';'-separated).
@Entity(tableName = "template_use_record")
public class TemplateUseRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "TEMPLATE_ID")
    public String templateId;
    @ColumnInfo(name = "CREATE_TIME")
    public long createTime;
    @ColumnInfo(name = "ZIP_URL")
    public String zipUrl;
}
