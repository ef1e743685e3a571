/*
 * The private constructor keeps INSTANCE the only object of this type.
 */
package cn.telrovan.mobile.core.bridge;

/** 无返回结果的占位单例 */
public final class NoResult {
    private NoResult() {}
    public static final NoResult INSTANCE = new NoResult();
}
