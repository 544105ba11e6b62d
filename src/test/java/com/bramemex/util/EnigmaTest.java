/*
 * Checks that Enigma.encrypt and decrypt round-trip, and that the encrypted length is two letters
 * for each padded character.
 */
package com.bramemex.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnigmaTest {

	@Test
	void decryptGivesBackThePaddedString() {
		// "abc" comes back NUL-padded to 8 characters, and "Hello, world!" (13 characters) to 16.
		assertEquals("abc\0\0\0\0\0", Enigma.decrypt(Enigma.encrypt("abc")));
		assertEquals("Hello, world!\0\0\0", Enigma.decrypt(Enigma.encrypt("Hello, world!")));
	}

	@Test
	void encryptGivesTwoLettersACharacter() {
		// 16 = 2 × 8 padded characters; 32 = 2 × 16.
		assertEquals(16, Enigma.encrypt("abc").length());
		assertEquals(32, Enigma.encrypt("Hello, world!").length());
		assertEquals("kdogjaddnkapdfmc", Enigma.encrypt("a"));
	}
}
