package com.bramemex.util;

public class Enigma {
	private static final String hptb[] = {"mnopijkl", "opmnklij", "jilknmpo", "dcbahgfe",
									 	  "nmpojilk", "abcdefgh", "dcbahgfe", "mnopijkl"  };
	private static final String lptb[] = {"cdabghefklijopmn", "ghefcdabopmnklij", "abcdefghijklmnop", "dcbahgfelkjiponm",
									 	  "klijopmncdabghef", "ponmlkjihgfedcba", "fehgbadcnmpojilk", "cdabghefklijopmn"};

	static public String decrypt(String s) {
		//
		// Decrypts a string produced by encrypt(): every two input characters give one output character.
		//
		
		// Intermediate string
		String t="";
		
		// Loop through the input string two characters at a time.
		int len = s.length();
		for (int i=0; i<len; i+=2) {
			// Determine our table index:
			int p = (i/2)%8;
			
			// High nibble from the first character:
			int h = hptb[p].indexOf(s.charAt(i));
			h = h<<4;
			
			// Low nibble from the second character:
			int l = lptb[p].indexOf(s.charAt(i+1));
			h += l;
			
			// Add that character to the string:
			t += (char)h;
		}
		return t;
	}

	static public String encrypt(String s) {
		//
		// Encrypts a string using the tables above.
		//

		// The string length:
		int len = s.length();
		
		// Encrypted string:
		String encrypted = "";
		
		// Which table pair to use:
		int p;
		
		// Loop through clear string and encrypt:
		int i;
		for(i=0; i<len; i++) {
			p = i % 8;
			int h;
			int l;
			char c = s.charAt(i);
			h = c>>4;
			l = c & 0x0f;
			encrypted += (hptb[p].charAt(h) + "" + lptb[p].charAt(l));
		}
		
		// Pad string to a multiple of eight table pairs:
		p = i % 8;
		while ((p%8)!=0) {
			encrypted += "" + hptb[p].charAt(0) + lptb[p].charAt(0);
			p++;
		}
		return encrypted;
	}
}
