// Stand-in for Yandex Div: something that frees what it holds when its view is released.
package com.yandex.div.core.view2;

public interface Releasable {
    void release();
}
