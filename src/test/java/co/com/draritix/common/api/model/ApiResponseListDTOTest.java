/*
 * Checks that the builder, the setters and the two-argument constructor of ApiResponseListDTO give
 * objects equal by value, with matching hash and text. It also checks that a different page or
 * list breaks equality.
 */
package co.com.draritix.common.api.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ApiResponseListDTOTest {

	/**
	 * Each call makes a new ApiPagination, so equality here rests on field values, not on sharing
	 * one instance.
	 */
	private static ApiPagination pagination(int currentPage) {
		ApiPagination pagination = new ApiPagination();
		pagination.setCurrentPage(currentPage);
		pagination.setLimit(10);
		return pagination;
	}

	@Test
	void equalByValueOfListAndPagination() {
		ApiResponseListDTO<String> built = ApiResponseListDTO.<String>builder().list(List.of("a", "b")).apiPagination(pagination(2)).build();
		ApiResponseListDTO<String> set = new ApiResponseListDTO<>();
		set.setList(List.of("a", "b"));
		set.setApiPagination(pagination(2));
		assertEquals(built, set);
		assertEquals(built.hashCode(), set.hashCode());
		assertEquals(built.toString(), set.toString());
		assertEquals(set, new ApiResponseListDTO<>(List.of("a", "b"), pagination(2)));

		assertNotEquals(built, new ApiResponseListDTO<>(List.of("a", "b"), pagination(3)));
		assertNotEquals(built, new ApiResponseListDTO<>(List.of("a"), pagination(2)));
	}
}
