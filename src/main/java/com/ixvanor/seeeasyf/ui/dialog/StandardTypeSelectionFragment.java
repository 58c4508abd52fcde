package com.ixvanor.seeeasyf.ui.dialog;

/**
 * 旧界面（时区、偏移时间、AI 类型等）使用的名字，与 StandardTypeSelectFragment 是同一个单选列表，
 * SelectResult 也是同一个接口。
 */
public class StandardTypeSelectionFragment extends StandardTypeSelectFragment {
}
