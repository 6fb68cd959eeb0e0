// Stand-in for the security token SDK's Transport (de.cotech.hw.internal.transport), which no registry
// serves: the type a USB discovery hands on, with no members of its own.
package de.cotech.hw.internal.transport;

public interface Transport {
}
