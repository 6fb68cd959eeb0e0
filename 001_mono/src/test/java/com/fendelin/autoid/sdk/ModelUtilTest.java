package com.fendelin.autoid.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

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
	public void modelShorterThanThePrefixThrows() {
		ShadowBuild.setModel("ZZ1");
		assertThrows(StringIndexOutOfBoundsException.class, ModelUtil::isFB);
		ShadowBuild.setModel("ZZ-10");
		assertThrows(StringIndexOutOfBoundsException.class, ModelUtil::is4DA);
	}
}
