// Stand-in for the KDC reader SDK's KDCData (pelvatia.kdc.sdk), which no registry serves: a type the
// reader's listeners receive, with no members of its own.
package pelvatia.kdc.sdk;

public class KDCData {
}
