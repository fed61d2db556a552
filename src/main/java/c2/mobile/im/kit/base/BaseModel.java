/*
 * IModel implementation whose onCleared does nothing, for models that need no cleanup.
 */
package c2.mobile.im.kit.base;

/**
 * @description 基础的Model
 */
public class BaseModel implements IModel {

    @Override
    public void onCleared() {

    }
}
