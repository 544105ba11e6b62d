/*
 * Runs RocketSMTP against an in-memory Wiser SMTP server and checks the mail that arrives. It
 * checks headers, bodies, recipients, attachments, the command-line entry point and the error
 * paths. System.out is redirected into a buffer before each test and restored after it, so the
 * tests can look for message ids such as cwq8204E in what RocketSMTP prints.
 */
package com.bramemex.util;

import static org.junit.jupiter.api.Assertions.*;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.subethamail.wiser.Wiser;

class RocketSMTPTest {
	Wiser wiser;
	int port;
	PrintStream stdout = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() {
		// Port 0 lets the server take any free port; the port it got is read back so that the
		// tests can connect to it.
		wiser = Wiser.port(0);
		wiser.start();
		port = wiser.getServer().getPortAllocated();
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void stop() {
		// Standard output is restored before the server stops, so that nothing printed later goes
		// into the buffer.
		System.setOut(stdout);
		wiser.stop();
	}

	/**
	 * Builds a client with a fixed sender, subject and body; callers vary only the port and the To
	 * address.
	 */
	RocketSMTP mail(int port, String to) {
		RocketSMTP smtp = new RocketSMTP("127.0.0.1", port, Locale.US);
		smtp.setToAddress(to);
		smtp.setFromAddress("from@example.org");
		smtp.setMailSubject("Hello");
		smtp.setMailMessage("Body text");
		return smtp;
	}

	@Test
	void sendsOneMail() throws Exception {
		RocketSMTP smtp = mail(port, "to@example.org");
		smtp.setDebug(true);
		// A line holding only "." must not end the mail early; the assertion below expects the
		// full body to arrive.
		smtp.setMailMessage("Body text\r\n.\r\nmore text");
		assertEquals(0, smtp.sendMessage());
		assertEquals(1, wiser.getMessages().size());
		MimeMessage m = wiser.getMessages().get(0).getMimeMessage();
		assertEquals("Hello", m.getSubject());
		assertEquals("from@example.org", m.getHeader("From", null));
		assertEquals("to@example.org", m.getHeader("To", null));
		assertNotNull(m.getHeader("Date", null));
		assertTrue(m.isMimeType("text/plain"));
		assertEquals("Body text\r\n.\r\nmore text", ((String) m.getContent()).trim());
		// With debug turned on, RocketSMTP prints each server reply with the prefix "<: ", so both
		// the 220 greeting and the 250 replies appear.
		assertTrue(out.toString().contains("<: 220"), out.toString());
		assertTrue(out.toString().contains("<: 250"), out.toString());
	}

	@Test
	void sendsToCcAndBcc() throws Exception {
		RocketSMTP smtp = mail(port, "to@example.org");
		smtp.setCcAddress("cc@example.org");
		smtp.setBccAddress("bcc@example.org");
		assertEquals(0, smtp.sendMessage());
		// Wiser stores one message for each recipient, so To, Cc and Bcc give 3 entries.
		assertEquals(3, wiser.getMessages().size());
		MimeMessage m = wiser.getMessages().get(0).getMimeMessage();
		assertEquals("cc@example.org", m.getHeader("Cc", null));
		// Bcc is only an envelope recipient and must not appear as a header.
		assertNull(m.getHeader("Bcc", null));
	}

	@Test
	void sendsHtmlWithAttachments(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("notes.txt"), "file content");
		RocketSMTP smtp = mail(port, "to@example.org");
		smtp.setMimeFormat("html");
		smtp.setMailMessage("<b>Body</b>");
		smtp.addAttachment(file.toString());
		smtp.addAttachment("memo.txt", "text/plain", "memory\r\n.\r\ncontent");
		assertEquals(0, smtp.sendMessage());
		MimeMultipart parts = (MimeMultipart) wiser.getMessages().get(0).getMimeMessage().getContent();
		// Three parts: the HTML body, the file attachment and the attachment held in memory.
		assertEquals(3, parts.getCount());
		assertTrue(parts.getBodyPart(0).isMimeType("text/html"));
		assertTrue(parts.getBodyPart(0).getContent().toString().contains("<b>Body</b>"));
		// A count line, cwq8211I, is added to the body, here with 2 attachments.
		assertTrue(parts.getBodyPart(0).getContent().toString().contains("cwq8211I This mail has 2 attachment(s)."));
		assertTrue(new String(parts.getBodyPart(1).getInputStream().readAllBytes()).contains("file content"));
		assertTrue(new String(parts.getBodyPart(2).getInputStream().readAllBytes()).contains("memory\r\n.\r\ncontent"));
	}

	@Test
	void sendsInOneCallToPort25() throws Exception {
		// This test needs port 25 to be free for the local server.
		Wiser wiser25 = Wiser.port(25);
		wiser25.start();
		try {
			// This constructor sends the mail straight away to port 25; it returns no code, so
			// success is judged by what the server received.
			new RocketSMTP("127.0.0.1", "to@example.org", "from@example.org", "Hello", "Body text");
			assertEquals(1, wiser25.getMessages().size());
			assertEquals("Hello", wiser25.getMessages().get(0).getMimeMessage().getSubject());
		} finally {
			wiser25.stop();
		}
	}

	@Test
	void sendsFromTheCommandLine(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("notes.txt"), "file content");
		// This covers the same path as the setters, but through the command-line flags for host,
		// port, recipients, subject, MIME type and attachment.
		RocketSMTP.main(new String[] {"-h", "127.0.0.1", "-p", String.valueOf(port), "-t", "to@example.org",
				"-f", "from@example.org", "-s", "Hello", "-mime", "html", "-a", file.toString()});
		assertEquals(1, wiser.getMessages().size());
		assertEquals("from@example.org", wiser.getMessages().get(0).getEnvelopeSender());
		assertEquals("to@example.org", wiser.getMessages().get(0).getEnvelopeReceiver());
		MimeMessage m = wiser.getMessages().get(0).getMimeMessage();
		assertEquals("Hello", m.getSubject());
		MimeMultipart parts = (MimeMultipart) m.getContent();
		assertTrue(parts.getBodyPart(0).isMimeType("text/html"));
		assertTrue(new String(parts.getBodyPart(1).getInputStream().readAllBytes()).contains("file content"));
	}

	@Test
	void reportsErrors(@TempDir Path dir) throws Exception {
		assertEquals(-1, mail(port, "").sendMessage());
		assertTrue(out.toString().contains("cwq8200E No To address"), out.toString());

		// 65536 is one past the largest TCP port and must be rejected before any connection is
		// made.
		assertEquals(-1, mail(65536, "to@example.org").sendMessage());
		assertTrue(out.toString().contains("cwq8201E The port 65536 is out of range"), out.toString());
		// 65535 is still in range; the send may fail because nothing listens there, so only the
		// missing range message is checked.
		mail(65535, "to@example.org").sendMessage();
		assertFalse(out.toString().contains("cwq8201E The port 65535"), out.toString());

		int closed;
		// A port is opened and closed again at once, so that the connection attempt is refused.
		try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
		assertEquals(-1, mail(closed, "to@example.org").sendMessage());
		assertTrue(out.toString().contains("cwq8204E Can't connect to the mail host"), out.toString());

		// A missing file is reported as soon as addAttachment is called, not when the mail is
		// sent.
		mail(port, "to@example.org").addAttachment(dir.resolve("missing.txt").toString());
		assertTrue(out.toString().contains("cwq8212E Can't read the attachment"), out.toString());

		// This server turns down every recipient, so the client gets a rejection reply after RCPT
		// TO.
		Wiser refusing = Wiser.accepter((from, to) -> false).port(0);
		refusing.start();
		try {
			// sendMessage returns the server's reply code, here 553, rather than -1.
			assertEquals(553, mail(refusing.getServer().getPortAllocated(), "to@example.org").sendMessage());
			assertEquals(0, refusing.getMessages().size());
			assertTrue(out.toString().contains("cwq8210E The mail host answered RCPT TO with the unexpected reply code 553"), out.toString());
			assertTrue(out.toString().contains("cwq8213E The mail was not sent: return code 553"), out.toString());
		} finally {
			refusing.stop();
		}
	}
}
