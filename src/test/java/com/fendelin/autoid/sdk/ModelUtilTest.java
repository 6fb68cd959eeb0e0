/*
 * Checks under Robolectric that every ModelUtil family test answers false when ShadowBuild sets a
 * model that belongs to no listed family.
 */
package com.fendelin.autoid.sdk;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ModelUtilTest {

	@Test
	public void modelOfNoListedFamily() {
		ShadowBuild.setModel("ZZ-1000");
		assertFalse(ModelUtil.is4D());
		assertFalse(ModelUtil.is4DA());
		assertFalse(ModelUtil.is4DE());
		assertFalse(ModelUtil.isDD());
		assertFalse(ModelUtil.is6B());
		assertFalse(ModelUtil.isFB());
		assertFalse(ModelUtil.is3A());
		assertFalse(ModelUtil.isFendelinDevice());
	}

	@Test
	public void modelShorterThanThePrefixMatchesNoFamily() {
		// A model string shorter than a family's prefix is expected to match no family and not to
		// fail.
		ShadowBuild.setModel("ZZ1");
		assertFalse(ModelUtil.isFendelinDevice());
		ShadowBuild.setModel("ZZ-10");
		assertFalse(ModelUtil.is4DA());
	}
}
