/*
 * Pins how render fills {} in order: null prints as null, placeholders left over stay literal,
 * surplus arguments are appended after a space each, and backslash escapes work.
 */
package com.nokia.logging.template;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlaceHolderExpansionTest {

	@Test
	void fillsPlaceholdersInOrder() {
		assertEquals("a 1 b null", PlaceHolderExpansion.render("a {} b {}", 1, null));
		assertEquals("a 1 b {}", PlaceHolderExpansion.render("a {} b {}", 1));
		assertEquals("a 1 2 3", PlaceHolderExpansion.render("a {}", 1, 2, 3));
		assertEquals("a {}", PlaceHolderExpansion.render("a {}"));
		assertEquals("a null {}", PlaceHolderExpansion.render("a {} {}", (Object[]) null));
	}

	@Test
	void escapesAndLoneBraces() {
		// One backslash keeps {} literal and moves the argument to the end; two backslashes give
		// one backslash and a filled placeholder.
		assertEquals("a {} b 1", PlaceHolderExpansion.render("a \\{} b", 1));
		assertEquals("a \\1 b", PlaceHolderExpansion.render("a \\\\{} b", 1));
		assertEquals("{x} 1 {", PlaceHolderExpansion.render("{x} {} {", 1));
	}
}
