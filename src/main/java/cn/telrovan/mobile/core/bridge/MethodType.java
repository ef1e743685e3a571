/*
 * Three call kinds a plugin method may declare: ASYNC, VOID or SYNC.
 */
package cn.telrovan.mobile.core.bridge;

public enum MethodType {
    ASYNC,
    VOID,
    SYNC;
}
