/*
 * Model contract with a single cleanup callback; BaseModel implements it as an empty method.
 */
package c2.mobile.im.kit.base;

/**
 * @description model基类
 */
public interface IModel {
    void onCleared();
}
