/*
 * Exposes one permission-style string constant, mirroring Android's generated Manifest.permission
 * layout.
 */
package cn.melbelia.wifizq;

/**
 * 公共的一些声明
 */
public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.melbelia.wifizq.permission.JPUSH_MESSAGE";
    }

}
