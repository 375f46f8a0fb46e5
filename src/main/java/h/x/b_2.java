package h.x;

/**
 * Holds no members of its own.
 */
class b_2 {
}
