package com.bramemex.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Reads the mail server's replies from a socket, one whole reply at a time.
 */
public class SMTPInputStream {

   final int READ_TIMEOUT = 100; // milliseconds a read waits before it returns ""

   private InputStream in;
   // Bytes of the reply read so far:
   private ByteArrayOutputStream reply = new ByteArrayOutputStream();

   public SMTPInputStream(Socket sock) throws IOException {
      sock.setSoTimeout(READ_TIMEOUT);
      in = new BufferedInputStream(sock.getInputStream());
   }

   /**
    * Returns the server's next whole reply, every line of it with its line end,
    * or "" when it has not fully arrived yet.
    */
   public String read() throws IOException {
      while (true) {
         int b;
         try { b = in.read(); }
         catch (SocketTimeoutException e) { return ""; }
         if (b < 0) throw new IOException("The mail host closed the connection");
         reply.write(b);
         if (b == '\n') {
            String text = reply.toString("UTF-8");
            String line = text.substring(text.lastIndexOf('\n', text.length() - 2) + 1);
            // "250-..." is followed by more lines of the same reply; "250 ..." is its last.
            if (line.length() > 3 && line.charAt(3) == '-') continue;
            reply.reset();
            return text;
         }
      }
   }

   public void close() throws IOException {
      in.close();
   }
}
