// Stand-in for webkit 1.6+'s WebMessagePayloadBoundaryInterface (the served webkit 1.4.0 has none):
// a web message's typed payload, type 0 a string and 1 an array buffer.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
