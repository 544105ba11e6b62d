/*
 * Looks up message patterns in a resource bundle for a given locale and fills them in with
 * MessageFormat, using either arguments passed to get or a list built up through addArg. The
 * requested locale is tried first and en_US only if that load fails. A failed load, lookup or
 * format is printed and returned as a marker string built from bundle name, locale and key, so
 * callers never get an exception.
 */
package com.bramemex.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class MsgMgr {
   private String rbName;
   private ResourceBundle rb = null;
   private Locale loc = null;
   private Vector args = new Vector();
   
   public MsgMgr(String bundel, Locale locale) {
      rbName = bundel;
      loc = locale;
      try{
         rb = ResourceBundle.getBundle(rbName, loc );
      }catch(Exception e){
         System.out.println("MsgMgr: "+e);
      }
      if(rb == null){
         try{
            rb = ResourceBundle.getBundle(rbName, new Locale("en", "US") );   
         }catch(Exception e){
         }
      }
   }

   public void clearArgs(){
      args = new Vector();
   }

   public void addArg(Object newArg){
      args.addElement(newArg);
   }

   /**
    * Uses every argument added since the last clearArgs; the list stays in place across calls.
    */
   public String get(String id){
      return get(id, args.toArray());
   }

   public String get(String id, Object arg){
      try {
         return MessageFormat.format(rb.getString(id), new Object[] {arg});
      } catch (Exception e) {
	 System.out.println(rbName+"_"+loc+" "+id+" msgmgr "+e);
	 return rbName+"_"+loc+" "+id+" msgmgr";
      }
   }
   public String get(String id, Object[] args){
      try {
         return MessageFormat.format(rb.getString(id), args);
      } catch (Exception e) {
	 System.out.println(rbName+"_"+loc+" "+id+" msgmgr "+e);
	 return rbName+"_"+loc+" "+id+" msgmgr";
      }
   }
}
