// Stand-in for the Datalogic decode SDK's DecodeResult (com.datalogic.decode), a device SDK that no registry serves:
// the result type the read listener receives, with no members of its own.
package com.datalogic.decode;

public interface DecodeResult {
}
