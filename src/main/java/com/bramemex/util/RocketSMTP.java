/*
 * Sends one e-mail, optionally with text attachments, by speaking SMTP directly over a socket.
 * Callers set addresses, subject, body and format through setters, add attachments, then call
 * sendMessage; the five-argument constructor does all of this and sends at once. sendMessage runs
 * validate, then init to open the socket and its SMTP streams, then the fixed HELO, MAIL FROM,
 * RCPT TO, DATA, QUIT dialogue in sendSMTP, and finally closes everything. Each step reads one
 * reply through receiveSMTP, which leaves the raw line in globalBuffer and returns its three-digit
 * code. Problems are printed to standard output as localized messages and reported through return
 * codes rather than thrown.
 */
package com.bramemex.util;

import com.ibm.db2.cwq.msgs.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

public class RocketSMTP {
	
   /**
    * Indices 0-12 are SMTP verbs and 13-18 are terminators and header lines; commands are written
    * as cmd[CMD_x], so the CMD_ constants below must match these positions.
    */
   final String[] cmd={  // SMTP Commands:
                        /* 0*/ "HELO",
                        /* 1*/ "MAIL FROM:",
                        /* 2*/ "RCPT TO:",
                        /* 3*/ "DATA",
                        /* 4*/ "QUIT",
                        /* 5*/ "NOOP",
                        /* 6*/ "TURN",
                        /* 7*/ "RSET",  // "reset"
                        /* 8*/ "VRFY",  // "verify"
                        /* 9*/ "EXPN",
                        /*10*/ "SEND FROM:",
                        /*11*/ "SOML FROM:",
                        /*12*/ "SAML FROM:",
                        // Misc:
                        /*13*/ "\r\n.\r\n",
                        /*14*/ "\r\n",
                        /*15*/ " ",
                        /*16*/ "Content-Type: text/html; charset=UTF-8",
                        /*17*/ "Content-Type: text/plain; charset=UTF-8",
                        /*18*/ "Content-Transfer-Encoding: 7bit"
      };
    
   final int    CMD_HELO		    = 0;
   final int    CMD_MAIL_FROM	    = 1;
   final int    CMD_RCPT_TO		    = 2;
   final int    CMD_DATA		    = 3;
   final int    CMD_QUIT		    = 4;
   final int    CMD_NOOP		    = 5;
   final int    CMD_TURN		    = 6;
   final int    CMD_RSET		    = 7;
   final int    CMD_VRFY		    = 8;
   final int    CMD_EXPN		    = 9;
   final int    CMD_SEND_FROM	    = 10;
   final int    CMD_SOML_FROM	    = 11;
   final int    CMD_SAML_FROM	    = 12;
   final int    CMD_CRLF_CRLF    = 13;
   final int    CMD_CRLF         = 14;
   final int    CMD_SPC		    = 15;
   final int    CMD_CONTENT_TYPE_HTML = 16;
   final int    CMD_CONTENT_TYPE_TEXT = 17; 
   final int    CMD_CONTENT_TYPE_7BIT = 18;
   
   /**
    * SMTP reply codes, compared against the three-digit prefix that receiveSMTP parses from each
    * server line.
    */
   final int    RC_UNREC_COMMAND	= 500;
   final int    RC_PARAM_ERROR		= 501;
   final int    RC_IMPLEMENT_COMMAND	= 502;
   final int    RC_SEQUENCE_COMMAND	= 503;
   final int    RC_PARAM_COMMAND	= 504;
   final int    RC_SYSTEM_REPLY		= 211;
   final int    RC_HELP 				= 214;
   final int    RC_READY 			= 220;
   final int    RC_CLOSING 			= 221;
   final int    RC_UNAVAILABLE 		= 421;
   final int    RC_COMPLETED 		= 250;
   final int    RC_FORWARD 			= 251;
   final int    RC_MAIL_ACTION_NOT_TAKEN = 450;
   final int    RC_ACTION_NOT_TAKEN = 550;

   final int    RC_ACTION_ABORTED   = 451;
   final int    RC_USER_NOT_LOCAL   = 551;

   final int    RC_SYSTEM_STORAGE   = 452;
   final int    RC_MAIL_STORAGE     = 552;

   final int    RC_NAME_NOT_ALLOWED = 553;
   final int    RC_MAIL_START       = 354;

   final int    RC_TRANS_FAILED     = 554;
   

   /**
    * Milliseconds receiveSMTP keeps trying for a non-empty reply before returning 0.
    */
   final int    SMTP_TIMEOUT=10000; // 10-seconds
   
   /**
    * Most recent raw reply line, overwritten by every receiveSMTP call and echoed when debug is
    * on.
    */
   String globalBuffer="";

   // Private data:
   private String mailHost = "mail";
   private int mailPort = 25;
   private String toAddress = "";
   private String ccAddress = "";
   private String bccAddress = "";
   private String fromAddress = "";
   private String mailSubject = "";
   private String mailMessage = "";
   /**
    * Empty selects text/plain, "html" selects text/html with 7bit encoding, and any other value is
    * written verbatim after "Content-Type: ".
    */
   private String mimeFormat = "";//plain
   /**
    * Each element is a Properties with keys mime, content, name and filename, as built by
    * addAttachment.
    */
   private Vector attachments = new Vector();
   /**
    * Code of the latest reply, set by every switch in sendSMTP.
    */
   private int replyCode;

   /**
    * Captured when the object is built, so the Date header shows construction time rather than the
    * time sendMessage runs.
    */
   private Date today = new Date();
   // Sockets for communication with MTA and out output streams:
   private Socket sock;
   /**
    * Both streams wrap sock; they are created in init and closed in sendMessage.
    */
   private SMTPInputStream fromServer;
   private SMTPOutputStream toServer;
   
   // Debug flag:
   private boolean debug = false;
   
   // Locale for messages
   private Locale locale = null; 

   /**
    * Constructor given host, port and message locale.
    * @param mailHost the mail server host
    * @param mailPort the mail server port
    * @param locale the locale for messages, or null for the default locale
    */
   public RocketSMTP(String mailHost, int mailPort, Locale locale) {
       this.mailHost = mailHost;
       this.mailPort = mailPort;
       this.locale = locale;
   }
   
	 /**
	  * Port stays at the field default of 25 and locale resolves to the JVM default; the result of
	  * sendMessage is dropped, so failures show only in printed output.
	  */
	 public RocketSMTP(String mailHost, String to, String from, String subject, String message)  {
		 this.mailHost = mailHost;
		 
		 toAddress = to;
		 fromAddress = from;
		 mailSubject = subject;
		 mailMessage = message;
		 
		 sendMessage();
	 }
   
   /**
    * Returns 0 when a recipient is set and the port lies in 0..65535, otherwise -1; a port other
    * than 25 only prints an informational note.
    */
   private int validate() {
      if (toAddress.length()<1) {   
         System.out.println(Message.cwq8200E(getLocale()).getProperty("msg"));
         return -1;
      }
      try {
         if ( (mailPort<0) || (mailPort>65535) ) {
            System.out.println(Message.cwq8201E(getLocale(), String.valueOf(mailPort)).getProperty("msg"));
            return -1;
         }
         if (mailPort!=25) System.out.println(Message.cwq8202I(getLocale(), String.valueOf(mailPort)).getProperty("msg")); 
         return 0;
      } catch (NumberFormatException nfe) {
         System.out.println(Message.cwq8203E(getLocale(), String.valueOf(mailPort)).getProperty("msg"));
         return -1;
      } 
   }
   
   /**
    * Returns 0 with sock, fromServer and toServer all open, or -1 after closing the socket if a
    * stream could not be built, so sendMessage only reaches its close calls after a full setup.
    */
   private int init() {
      
	  try  { sock = new Socket( mailHost, mailPort ); }
	  catch (IOException msg) {
		  System.out.println(Message.cwq8204E(getLocale(), msg.getMessage()).getProperty("msg"));		 
		  return -1;
	  }
	  
	  try { fromServer = new SMTPInputStream(sock); }
	  catch (IOException msg) {
		  System.out.println(Message.cwq8205E(getLocale(), msg.getMessage()).getProperty("msg")); 
		  try { sock.close(); } catch (IOException e) {}
		  return -1;
	  }
	  
	  try { toServer = new SMTPOutputStream(sock); }
	  catch (IOException msg) {
		  System.out.println(Message.cwq8206E(getLocale(), msg.getMessage()).getProperty("msg"));
		  try { sock.close(); } catch (IOException e) {}
		  return -1;
	  }
	  
	  return 0;
   }
   
	/**
	 * Calls read until it yields a non-empty line or SMTP_TIMEOUT passes, then parses the first
	 * three characters; "250 OK" gives 250, a non-numeric prefix gives -1 and a timeout gives 0.
	 */
	private int receiveSMTP(SMTPInputStream smtpis) throws IOException	{
		long startTime = System.currentTimeMillis();
		while ((System.currentTimeMillis() - startTime) < SMTP_TIMEOUT ) {
			globalBuffer = smtpis.read();
			if (globalBuffer.length() > 0) {
				try {
					int replyCode = Integer.parseInt(globalBuffer.substring(0, 3));
					if (debug) System.out.print("<: " + globalBuffer);
					return replyCode;
				} catch (NumberFormatException nfe) {
					System.out.println(Message.cwq8207E(getLocale(), globalBuffer).getProperty("msg"));
					return -1;
				}
			}
		}
		return 0;
	}

	/**
	 * Each switch reads the reply to the previous command, writes the next command when the
	 * expected code arrives, and otherwise returns at once. Results: 4 for an unparsable reply; 1
	 * on timeout waiting for the greeting or HELO reply, 2 for later replies up to message
	 * acceptance, 3 for the QUIT reply; 0 after 221; any other unexpected code is returned as it
	 * came.
	 */
	private int sendSMTP(SMTPInputStream in, SMTPOutputStream out) throws IOException	{
		String serverCmd = "SERVER";
		// Time-based, e.g. "rSsMtPbOuNd" followed by a possibly negative integer; it separates the
		// multipart sections and must not occur inside the body or attachments.
		String boundary = "rSsMtPbOuNd" + (new Date().hashCode());
		switch (replyCode = receiveSMTP(in)) {
			case -1:
				System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
				return 4; //intern_err+
			case 0:
				System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
				return 1; //timeout+
			// The greeting must be 220; HELO then names the client as 127.0.0.1.
			case RC_READY:
				out.write(cmd[CMD_HELO]);
				out.write(cmd[CMD_SPC]);
				out.write("127.0.0.1");
				out.write(cmd[CMD_CRLF]);
				serverCmd = "HELO";
				break;
			default:
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
		}
		
		switch (replyCode = receiveSMTP(in)) {
			case -1:
				System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
				return 4; //intern_err+
			case 0:
				System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
				return 1; //timeout+
			case RC_COMPLETED:
				out.write(cmd[CMD_MAIL_FROM]);
				out.write(cmd[CMD_SPC]);
				out.write(fromAddress);
				out.write(cmd[CMD_CRLF]);
				serverCmd = "MAIL FROM";
				break;
			default:
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
		}
		
		switch (replyCode = receiveSMTP(in)) {
			case -1:
				System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
				return 4;//intern_err+
			case 0:
				System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
				return 2;//timeout+
			case RC_COMPLETED:
				out.write(cmd[CMD_RCPT_TO]);
				out.write(cmd[CMD_SPC]);
				out.write(toAddress);
				out.write(cmd[CMD_CRLF]);
				serverCmd = "RCPT TO";
				break;
			default:
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
		}

		// Reply to RCPT TO for the main recipient; 250, 251 and 220 all count as accepted.
		switch (replyCode = receiveSMTP(in)) {
			case -1:
				System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
				return 4;//intern_err+
			case 0:
				System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
				return 2;//timeout+
			case RC_COMPLETED:
			case RC_READY:
			case RC_FORWARD:
				break;
			default:
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
		}

		// The whole cc string goes into one RCPT TO, so several addresses in this field are sent
		// as a single argument; bcc below works the same way.
		if (ccAddress.length() > 0) {
			out.write(cmd[CMD_RCPT_TO]);
			out.write(cmd[CMD_SPC]);
			out.write(ccAddress);
			out.write(cmd[CMD_CRLF]);
			serverCmd = "CCRCPT";
			switch (replyCode = receiveSMTP(in)) {
				case -1:
					System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
					return 4; //intern_err+
				case 0:
					System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
					return 2; //timeout+
				case RC_COMPLETED:
				case RC_READY:
				case RC_FORWARD:
					break;
				default:
					System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
					return replyCode;
			}
		}

		if (bccAddress.length() > 0) {
			out.write(cmd[CMD_RCPT_TO]);
			out.write(cmd[CMD_SPC]);
			out.write(bccAddress);
			out.write(cmd[CMD_CRLF]);
			serverCmd = "BCCRCPT";
			// An unparsable reply here does not return 4: replyCode stays -1, fails the check
			// below and -1 is returned.
			switch (replyCode = receiveSMTP(in)) {
				case -1:
					System.out.println("unknown " + serverCmd + " code=" + 4);
					System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
					break;// intern_err+
				case 0:
					System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
					return 2;
				//timeout+
				default:
					break;
			}
			if (replyCode != RC_READY && replyCode != RC_FORWARD && replyCode != RC_COMPLETED) {
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
			}
		}
		
		// DATA follows the last recipient; only a 354 reply leads to writing the headers and body.
		out.write(cmd[CMD_DATA]);
		out.write(cmd[CMD_CRLF]);
		serverCmd = "DATA";
		
		switch (replyCode = receiveSMTP(in)) {
			case -1:
				System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
				return 4; //intern_err+
			case 0:
				System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
				return 2; //timeout+
			case RC_MAIL_START:
				out.write("Subject: " + mailSubject);
				out.write(cmd[CMD_CRLF]);
				
				out.write("From: " + fromAddress);
				out.write(cmd[CMD_CRLF]);
				
				out.write("To: " + toAddress);
				out.write(cmd[CMD_CRLF]);
				
				if (ccAddress.length() > 0) {
					out.write("Cc: " + ccAddress);
					out.write(cmd[CMD_CRLF]);
				}
				
				// Locale.US keeps weekday and month names in English whatever message locale is
				// set.
				out.write("Date: " + new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US).format(today));
				out.write(cmd[CMD_CRLF]);
				
				// With attachments the message becomes multipart/mixed, and the body turns into
				// its first part, opened by a boundary after a blank line.
				if (attachments.size()>0) {
					out.write("MIME-Version: 1.0");
					out.write(cmd[CMD_CRLF]);
					out.write("Content-Type: multipart/mixed; boundary=\"" + boundary + "\"");
					out.write(cmd[CMD_CRLF]);
					out.write(cmd[CMD_CRLF]);
					out.write("--" + boundary);
					out.write(cmd[CMD_CRLF]);
				}

				if (mimeFormat.equals("html")){
					out.write(cmd[CMD_CONTENT_TYPE_HTML]);
					out.write(cmd[CMD_CRLF]);
					out.write(cmd[CMD_CONTENT_TYPE_7BIT]);
					out.write(cmd[CMD_CRLF]);
				}else if(mimeFormat.length()>0){
					out.write("Content-Type: "+mimeFormat);
					out.write(cmd[CMD_CRLF]);
				}else{
					out.write(cmd[CMD_CONTENT_TYPE_TEXT]);
					out.write(cmd[CMD_CRLF]);
				}
				
				// The blank line ends the headers of the body or of its part.
				out.write(cmd[CMD_CRLF]);
				
				// Doubles a dot at the start of every line so a line holding only "." cannot end
				// DATA early; ".x" becomes "..x".
				out.write(mailMessage.replaceAll("(?md)^\\.", ".."));
				out.write(cmd[CMD_CRLF]);
				
				if (attachments.size()>0) {
					out.write(cmd[CMD_CRLF]);
				}
				if (attachments.size() > 0) {
				   // The localized attachment-count line ends up inside the body part, just before
				   // the first attachment boundary.
				   out.write(Message.cwq8211I(getLocale(), String.valueOf(attachments.size())).getProperty("msg"));
				   out.write(cmd[CMD_CRLF]);
				   for (int i=0; i<attachments.size(); i++) {
					  Properties a = (Properties) attachments.elementAt(i);
					  out.write("--" + boundary);
					  out.write(cmd[CMD_CRLF]);
					  // Each attachment part declares its own type with charset UTF-8; its content
					  // is sent unencoded and dot-stuffed like the body.
					  out.write("Content-Type: " +a.get("mime")+ "; charset=UTF-8; name=\""+a.get("name")+"\"; attachment=\""+a.get("filename")+"\"");
					  out.write(cmd[CMD_CRLF]);
					  out.write(cmd[CMD_CRLF]);
					  out.write(((String)a.get("content")).replaceAll("(?md)^\\.", ".."));
					  out.write(cmd[CMD_CRLF]);
					  out.write(cmd[CMD_CRLF]);
				   }
				   // The boundary with a trailing "--" closes the multipart body.
				   out.write("--" + boundary + "--");
				   out.write(cmd[CMD_CRLF]);
				}
				
				// CRLF, dot, CRLF ends DATA; a 250 reply to it is the only path that sends QUIT.
				out.write(cmd[CMD_CRLF_CRLF]);
				serverCmd = "MSG";
				break;
			default:
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
		}
		
		switch (replyCode = receiveSMTP(in)) {
			case -1:
				System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
				return 4; //intern_err+
			case 0:
				System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
				return 2; //timeout+
			case RC_COMPLETED:
				out.write(cmd[CMD_QUIT]);
				out.write(cmd[CMD_CRLF]);
				serverCmd = "QUIT";
				break;
			default:
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
		}
		
		switch (replyCode = receiveSMTP(in)) {
			case -1:
				System.out.println(Message.cwq8209E(getLocale(), serverCmd).getProperty("msg"));
				return 4; //intern_err+
			case 0:
				System.out.println(Message.cwq8208E(getLocale(), serverCmd).getProperty("msg"));
				return 3; //timeout+
			// A 221 reply to QUIT is the only way this method returns 0.
			case RC_CLOSING:
				return 0; //sent
			default:
				System.out.println(Message.cwq8210E(getLocale(), serverCmd, String.valueOf(replyCode)).getProperty("msg"));
				return replyCode;
		}
	}
	

	/**
	 * Queues in-memory content; name is stored both as the part name and as the filename.
	 */
	public void addAttachment(String name, String mime, String content) {
		Properties attach = new Properties();
		attach.put("mime", mime);
		attach.put("content", content);
		attach.put("name", name);
		attach.put("filename", name);
		attachments.add(attach);
	}
	
	public void addAttachment(String name){
		addAttachment(name, "text/plain");
	}

	/**
	 * Reads the file as UTF-8 line by line, joining lines with CRLF and adding one more CRLF, so a
	 * file "a\nb" becomes "a\r\nb\r\n\r\n". Only the base file name is kept. On any read error a
	 * message is printed and nothing is queued.
	 */
	public void addAttachment(String name, String mime) {
		
		File f;
		Properties attach = new Properties();
		String l = null;
		String content = "";
		
        f = new File(name);
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"))) {
			while((l=br.readLine())!=null) {
				content += l + "\r\n";
			}		
			content += "\r\n";
			
			attach.put("mime", mime);
			attach.put("content", content);
			attach.put("name", f.getName());
			attach.put("filename", f.getName());
			attachments.add(attach);
		} catch (Exception e) {
			System.out.println(Message.cwq8212E(getLocale(), e.getMessage()).getProperty("msg"));
		}
	}
	
	/**
	 * Returns the nonzero code of validate or init, else the sendSMTP code, or -1 on an
	 * IOException. Output stream, input stream and socket are closed in that order whatever the
	 * dialogue result, and a failure closing the socket turns the result into -1.
	 */
	public int sendMessage() {
		int retCode;
		
		if ((retCode=validate())!=0) return retCode;
		if ((retCode=init())!=0) return retCode;
		
		try {
			retCode = sendSMTP(fromServer,toServer);
			if (retCode!=0) System.out.println(Message.cwq8213E(getLocale(), String.valueOf(retCode)).getProperty("msg"));
		} catch (IOException e) {
			System.out.println(Message.cwq8214E(getLocale(),  e.getMessage()).getProperty("msg"));
			retCode = -1;
		}
		
		try {
			toServer.close();
		} catch (IOException e) {
			System.out.println(Message.cwq8215E(getLocale(),  e.getMessage()).getProperty("msg"));
		}

		try {
			fromServer.close();
		} catch (IOException e) {
			System.out.println(Message.cwq8216E(getLocale(),  e.getMessage()).getProperty("msg"));
		}

		try {
			sock.close();
		} catch (IOException e) {
			System.out.println(Message.cwq8217E(getLocale(),  e.getMessage()).getProperty("msg"));
			return -1;
		}
		
		return retCode;
	}
	
	/**
	 * Reads arguments as flag and value pairs: -t to, -f from, -h host, -p port, -s subject, -mime
	 * format, -a attachment file; an unknown flag is skipped together with its value. No flag sets
	 * the body, so it stays empty.
	 */
	public static void main(String[] args){
		RocketSMTP smtp = new RocketSMTP("mail", 25, null);
		for (int i=0; i<args.length; i+=2) {
			if (args[i].equals("-t")) smtp.toAddress = args[i+1];
			else if (args[i].equals("-f")) smtp.fromAddress = args[i+1];
			else if (args[i].equals("-h")) smtp.mailHost = args[i+1];
			else if (args[i].equals("-p")) smtp.mailPort = Integer.parseInt(args[i+1]);
			else if (args[i].equals("-s")) smtp.mailSubject = args[i+1];
			else if (args[i].equals("-mime")) smtp.mimeFormat = args[i+1];
			else if (args[i].equals("-a")) smtp.addAttachment(args[i+1]);
		}
		smtp.sendMessage();
	}
	
	public String getToAddress() {
		return toAddress;
	}
	
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	
	public String getCcAddress() {
		return ccAddress;
	}
	
	public void setCcAddress(String ccAddress) {
		this.ccAddress = ccAddress;
	}
	
	public String getBccAddress() {
		return bccAddress;
	}
	
	public void setBccAddress(String bccAddress) {
		this.bccAddress = bccAddress;
	}
	
	public String getFromAddress() {
		return fromAddress;
	}
	
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}
	
	public String getMailSubject() {
		return mailSubject;
	}
	
	public void setMailSubject(String mailSubject) {
		this.mailSubject = mailSubject;
	}
	
	public String getMailMessage() {
		return mailMessage;
	}
	
	public void setMailMessage(String mailMessage) {
		this.mailMessage = mailMessage;
	}
	
	public String getMimeFormat() {
		return mimeFormat;
	}
	
	public void setMimeFormat(String mimeFormat) {
		this.mimeFormat = mimeFormat;
	}
	
	
	public boolean getDebug() {
		return debug;
	}


	/**
	 * When true, receiveSMTP prints every accepted reply prefixed with "<: ".
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Resolves a null locale to the JVM default on first use and keeps it in the field for later
	 * calls.
	 */
	private Locale getLocale() {
		if (locale==null) locale = Locale.getDefault();
		return locale;
	}


}
