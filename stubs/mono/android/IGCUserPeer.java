// Stand-in for the Mono runtime's IGCUserPeer (mono.android), a host these machines lack: the
// interface every Java peer implements so the runtime can keep and drop its references.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
