/*
 * Final subclass of SizedPoolBase that only forwards the initial size.
 */
package app.core2;

import app.pool.SizedPoolBase;

public final class SizedPool extends SizedPoolBase{

    public SizedPool(int initialSize){
        super(initialSize);
    }
}
