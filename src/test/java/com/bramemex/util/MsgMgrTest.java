/*
 * Checks that MsgMgr fills placeholders from an array, from one string or from arguments added one
 * at a time, and shows the text it returns when a bundle or id is missing.
 */
package com.bramemex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import org.junit.jupiter.api.Test;

class MsgMgrTest {
	static final String BUNDLE = "com.ibm.db2.cwq.msgs.cwqmsgs";

	@Test
	void fillsArguments() {
		MsgMgr mm = new MsgMgr(BUNDLE, Locale.US);
		String text = "cwq8210E The mail host answered HELO with the unexpected reply code 500.";
		assertEquals(text, mm.get("cwq8210E", new Object[] {"HELO", "500"}));
		mm.addArg("HELO");
		mm.addArg("500");
		assertEquals(text, mm.get("cwq8210E"));
		mm.clearArgs();
		// Once clearArgs has run, the placeholders are left as they are in the text.
		assertEquals("cwq8210E The mail host answered {0} with the unexpected reply code {1}.", mm.get("cwq8210E"));
		assertEquals("cwq8213E The mail was not sent: return code 4.", mm.get("cwq8213E", "4"));
	}

	@Test
	void fallsBackForUnknownIdOrBundle() {
		// The fallback text is the bundle name with "_" and the locale, then the id, then
		// "msgmgr".
		assertEquals(BUNDLE + "_en_US nosuchid msgmgr", new MsgMgr(BUNDLE, Locale.US).get("nosuchid"));
		assertEquals("no.such.bundle_en_US cwq8200E msgmgr", new MsgMgr("no.such.bundle", Locale.US).get("cwq8200E"));
	}
}
