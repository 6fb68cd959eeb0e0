// Stand-in for the security token SDK's NfcTransport (de.cotech.hw.internal.transport.nfc), which no
// registry serves: the transport an NFC discovery hands on, with no members of its own.
package de.cotech.hw.internal.transport.nfc;

import de.cotech.hw.internal.transport.Transport;

public class NfcTransport implements Transport {
}
