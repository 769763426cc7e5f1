package br.com.pi.cripto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class CriptoUtilTest {

    @Test
    public void hexadecimalMantemByteZeroAEsquerda() {
        byte[] bytes = {0, 0x0a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, (byte) 0xff};

        String hex = CriptoUtil.bytesToString(bytes, CriptoUtil.BASE_HEXADECIMAL);

        assertEquals("000a0102030405060708090a0b0c0dff", hex);
        assertArrayEquals(bytes, CriptoUtil.stringToBytes(hex, CriptoUtil.BASE_HEXADECIMAL));
    }
}
