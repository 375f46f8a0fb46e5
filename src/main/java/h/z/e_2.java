package h.z;

class e_2 {
}
