/*
 * Declares the package's C2D_MESSAGE permission name as a string constant.
 */
package com.brasadex.pinoyhenyolite;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.brasadex.pinoyhenyolite.permission.C2D_MESSAGE";
    }
}
