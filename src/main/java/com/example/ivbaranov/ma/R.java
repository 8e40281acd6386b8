package com.example.ivbaranov.ma;

public final class R {
    public static final class attr {
        public static final int mli_border = 0x7f0101c1;
        public static final int mli_border_color = 0x7f0101c2;
        public static final int mli_border_size = 0x7f0101c3;
        public static final int mli_initials = 0x7f0101c9;
        public static final int mli_initials_number = 0x7f0101ca;
        public static final int mli_letter = 0x7f0101c5;
        public static final int mli_letter_color = 0x7f0101c6;
        public static final int mli_letter_size = 0x7f0101c7;
        public static final int mli_letters_number = 0x7f0101c8;
        public static final int mli_round_rect_rx = 0x7f0101cb;
        public static final int mli_round_rect_ry = 0x7f0101cc;
        public static final int mli_shape_color = 0x7f0101c0;
        public static final int mli_shape_type = 0x7f0101c4;
    }

    public static final class id {
        public static final int circle = 0x7f100075;
        public static final int rect = 0x7f100076;
        public static final int round_rect = 0x7f100077;
        public static final int triangle = 0x7f100078;
    }

    public static final class styleable {
        public static final int[] MaterialLetterIcon = { 0x7f0101c0, 0x7f0101c1, 0x7f0101c2, 0x7f0101c3, 0x7f0101c4, 0x7f0101c5, 0x7f0101c6, 0x7f0101c7, 0x7f0101c8, 0x7f0101c9, 0x7f0101ca, 0x7f0101cb, 0x7f0101cc, 0x7f0101cd, 0x7f0101ce, 0x7f0101cf, 0x7f0101d0, 0x7f0101d1, 0x7f0101d2, 0x7f0101d3 };
        public static final int MaterialLetterIcon_is_bold = 19;
        public static final int MaterialLetterIcon_is_uppercase = 18;
        public static final int MaterialLetterIcon_mli_border = 1;
        public static final int MaterialLetterIcon_mli_border_color = 2;
        public static final int MaterialLetterIcon_mli_border_size = 3;
        public static final int MaterialLetterIcon_mli_initials = 9;
        public static final int MaterialLetterIcon_mli_initials_number = 10;
        public static final int MaterialLetterIcon_mli_letter = 5;
        public static final int MaterialLetterIcon_mli_letter_color = 6;
        public static final int MaterialLetterIcon_mli_letter_size = 7;
        public static final int MaterialLetterIcon_mli_letters_number = 8;
        public static final int MaterialLetterIcon_mli_round_rect_rx = 11;
        public static final int MaterialLetterIcon_mli_round_rect_ry = 12;
        public static final int MaterialLetterIcon_mli_shape_color = 0;
        public static final int MaterialLetterIcon_mli_shape_type = 4;
        public static final int MaterialLetterIcon_shape_color = 15;
        public static final int MaterialLetterIcon_text = 13;
        public static final int MaterialLetterIcon_text_color = 14;
        public static final int MaterialLetterIcon_text_number = 17;
        public static final int MaterialLetterIcon_text_size = 16;
    }
}
