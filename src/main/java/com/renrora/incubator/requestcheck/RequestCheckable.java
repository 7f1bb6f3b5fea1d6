/*
 * Validator contract; implementations here return a tip string, or null when the input passes.
 */
package com.renrora.incubator.requestcheck;

/**
 * 网络请求参数检查接口，有数据校验需求时请通过实现此接口来实现。
 */
public interface RequestCheckable {

    public String getCheckInfo();
}
