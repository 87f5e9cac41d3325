// Stand-in for Luban (top.zibin.luban.OnCompressListener): compression progress, called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
