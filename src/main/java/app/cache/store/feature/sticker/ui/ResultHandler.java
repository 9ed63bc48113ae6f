/*
 * Contract that receives a Result through its single handle method.
 */
package app.cache.store.feature.sticker.ui;

import app.core.contract.BaseContract;
import app.core.result.Result;

public interface ResultHandler extends BaseContract {
    void handle(Result result);
}
