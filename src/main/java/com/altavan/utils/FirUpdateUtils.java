package com.altavan.utils;

/**
 * 应用更新工具。首页只声明了这个类型的字段，更新提示走的是 UpdateBtnDialog。
 */
public class FirUpdateUtils {
}
