package com.galvelor.ninered.helper;

/**
 * 分享助手（WebActivity 只创建它）。
 */
public class ShareHelper {
}
