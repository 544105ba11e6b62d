/*
 * Builds localized message objects, each returned as a Properties with a single "msg" entry
 * holding the text. Every public method passes its own id and its arguments, in the order given,
 * to one private helper. That helper looks the text up through MsgMgr in the cwqmsgs bundle and
 * wraps the result.
 */
package com.ibm.db2.cwq.msgs;

import com.bramemex.util.MsgMgr;

import java.util.Locale;
import java.util.Properties;

/**
 * The catalog of RocketSMTP's messages: each method returns a Properties whose "msg" is
 * the message's text in the given locale, read from the bundle cwqmsgs beside this class.
 */
public class Message {

   /**
    * Base name of the bundle that MsgMgr resolves for the caller's locale; MsgMgrTest loads the
    * same name.
    */
   private static final String BUNDLE = "com.ibm.db2.cwq.msgs.cwqmsgs";

   /**
    * A new MsgMgr is made on every call, so no lookup state is shared between messages; args fill
    * the {0}, {1} placeholders by position.
    */
   private static Properties msg(Locale locale, String id, Object[] args) {
      Properties p = new Properties();
      p.setProperty("msg", new MsgMgr(BUNDLE, locale).get(id, args));
      return p;
   }

   /**
    * This message takes no arguments, so an empty array is passed.
    */
   public static Properties cwq8200E(Locale locale) { return msg(locale, "cwq8200E", new Object[0]); }
   public static Properties cwq8201E(Locale locale, String port) { return msg(locale, "cwq8201E", new Object[] {port}); }
   public static Properties cwq8202I(Locale locale, String port) { return msg(locale, "cwq8202I", new Object[] {port}); }
   public static Properties cwq8203E(Locale locale, String port) { return msg(locale, "cwq8203E", new Object[] {port}); }
   public static Properties cwq8204E(Locale locale, String error) { return msg(locale, "cwq8204E", new Object[] {error}); }
   public static Properties cwq8205E(Locale locale, String error) { return msg(locale, "cwq8205E", new Object[] {error}); }
   public static Properties cwq8206E(Locale locale, String error) { return msg(locale, "cwq8206E", new Object[] {error}); }
   public static Properties cwq8207E(Locale locale, String reply) { return msg(locale, "cwq8207E", new Object[] {reply}); }
   public static Properties cwq8208E(Locale locale, String command) { return msg(locale, "cwq8208E", new Object[] {command}); }
   public static Properties cwq8209E(Locale locale, String command) { return msg(locale, "cwq8209E", new Object[] {command}); }
   /**
    * Argument order matters: the command fills {0} and the reply code fills {1}, as in "answered
    * RCPT TO with the unexpected reply code 553".
    */
   public static Properties cwq8210E(Locale locale, String command, String replyCode) { return msg(locale, "cwq8210E", new Object[] {command, replyCode}); }
   /**
    * The count is passed as text, for example "2" for a mail with two attachments.
    */
   public static Properties cwq8211I(Locale locale, String count) { return msg(locale, "cwq8211I", new Object[] {count}); }
   public static Properties cwq8212E(Locale locale, String error) { return msg(locale, "cwq8212E", new Object[] {error}); }
   public static Properties cwq8213E(Locale locale, String retCode) { return msg(locale, "cwq8213E", new Object[] {retCode}); }
   public static Properties cwq8214E(Locale locale, String error) { return msg(locale, "cwq8214E", new Object[] {error}); }
   public static Properties cwq8215E(Locale locale, String error) { return msg(locale, "cwq8215E", new Object[] {error}); }
   public static Properties cwq8216E(Locale locale, String error) { return msg(locale, "cwq8216E", new Object[] {error}); }
   public static Properties cwq8217E(Locale locale, String error) { return msg(locale, "cwq8217E", new Object[] {error}); }
}
