package com.bramemex.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Writes commands and mail text to the mail server's socket.
 */
public class SMTPOutputStream {

   private OutputStream out;

   public SMTPOutputStream(Socket sock) throws IOException {
      out = sock.getOutputStream();
   }

   // Sends the text as UTF-8 at once.
   public void write(String s) throws IOException {
      out.write(s.getBytes("UTF-8"));
      out.flush();
   }

   public void close() throws IOException {
      out.close();
   }
}
