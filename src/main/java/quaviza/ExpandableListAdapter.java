/*
 * An adapter that feeds an expandable list with groups and their children. Each query from the
 * list goes to a native method implemented by a registered managed peer. The list first asks
 * getGroupCount and getChildrenCount, then getGroupView and getChildView to build rows. It uses
 * getGroupId and getChildId, together with hasStableIds, to track items when the data changes. The
 * two constructors differ only in whether a Context is passed on to the managed peer.
 */
package quaviza;

public class ExpandableListAdapter
	extends android.widget.BaseExpandableListAdapter
	implements
		mono.android.IGCUserPeer,
		java.io.Serializable
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are ten entries, one for each overridden adapter method, and a native method with
		// no entry here is never bound to a handler.
		__md_methods = 
			"n_getGroupCount:()I:GetGetGroupCountHandler\n" +
			"n_hasStableIds:()Z:GetHasStableIdsHandler\n" +
			"n_getChild:(II)Ljava/lang/Object;:GetGetChild_IIHandler\n" +
			"n_getChildId:(II)J:GetGetChildId_IIHandler\n" +
			"n_getChildrenCount:(I)I:GetGetChildrenCount_IHandler\n" +
			"n_getChildView:(IIZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetChildView_IIZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_getGroup:(I)Ljava/lang/Object;:GetGetGroup_IHandler\n" +
			"n_getGroupId:(I)J:GetGetGroupId_IHandler\n" +
			"n_getGroupView:(IZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetGroupView_IZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_isChildSelectable:(II)Z:GetIsChildSelectable_IIHandler\n" +
			"";
		mono.android.Runtime.register ("VelocityAndroid.SpeechDiagnostics.ExpandableListAdapter, VelocityAndroid", ExpandableListAdapter.class, __md_methods);
	}


	public ExpandableListAdapter ()
	{
		super ();
		if (getClass () == ExpandableListAdapter.class) {
			mono.android.TypeManager.Activate ("VelocityAndroid.SpeechDiagnostics.ExpandableListAdapter, VelocityAndroid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * super() takes no arguments, so the context reaches only the managed constructor and the Java
	 * base never holds it.
	 */
	public ExpandableListAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == ExpandableListAdapter.class) {
			// The second argument names the managed parameter type, and it must match the single
			// element of the argument array.
			mono.android.TypeManager.Activate ("VelocityAndroid.SpeechDiagnostics.ExpandableListAdapter, VelocityAndroid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	@Override
	public int getGroupCount ()
	{
		return n_getGroupCount ();
	}

	private native int n_getGroupCount ();


	@Override
	public boolean hasStableIds ()
	{
		// When this is true, the list may rely on ids from getGroupId and getChildId staying tied
		// to the same items across data changes.
		return n_hasStableIds ();
	}

	private native boolean n_hasStableIds ();


	@Override
	public java.lang.Object getChild (int groupPosition, int childPosition)
	{
		return n_getChild (groupPosition, childPosition);
	}

	private native java.lang.Object n_getChild (int groupPosition, int childPosition);


	@Override
	public long getChildId (int groupPosition, int childPosition)
	{
		return n_getChildId (groupPosition, childPosition);
	}

	private native long n_getChildId (int groupPosition, int childPosition);


	@Override
	public int getChildrenCount (int groupPosition)
	{
		// groupPosition runs from zero to getGroupCount minus one, so a count of 3 allows 0, 1 and
		// 2.
		return n_getChildrenCount (groupPosition);
	}

	private native int n_getChildrenCount (int groupPosition);


	@Override
	public android.view.View getChildView (int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent)
	{
		// convertView is a row built earlier and offered for reuse, and it may be null, in which
		// case a new view has to be built. isLastChild lets a group's final child be drawn
		// differently.
		return n_getChildView (groupPosition, childPosition, isLastChild, convertView, parent);
	}

	private native android.view.View n_getChildView (int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent);


	@Override
	public java.lang.Object getGroup (int groupPosition)
	{
		return n_getGroup (groupPosition);
	}

	private native java.lang.Object n_getGroup (int groupPosition);


	@Override
	public long getGroupId (int groupPosition)
	{
		return n_getGroupId (groupPosition);
	}

	private native long n_getGroupId (int groupPosition);


	@Override
	public android.view.View getGroupView (int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent)
	{
		// isExpanded carries the group's current state, so the row can show whether the group is
		// open or closed.
		return n_getGroupView (groupPosition, isExpanded, convertView, parent);
	}

	private native android.view.View n_getGroupView (int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent);


	@Override
	public boolean isChildSelectable (int groupPosition, int childPosition)
	{
		// A false result makes the child row unclickable in the list.
		return n_isChildSelectable (groupPosition, childPosition);
	}

	private native boolean n_isChildSelectable (int groupPosition, int childPosition);


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
