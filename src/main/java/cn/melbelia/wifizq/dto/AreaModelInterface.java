/*
 * Implementers must supply a name string through this single getter.
 */
package cn.melbelia.wifizq.dto;

public interface AreaModelInterface {
    String getName();
}
