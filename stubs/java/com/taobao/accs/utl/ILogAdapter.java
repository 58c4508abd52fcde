// Stand-in for the Taobao ACCS channel's utl.ILogAdapter (log sink of the push channel).
package com.taobao.accs.utl;

public interface ILogAdapter {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
