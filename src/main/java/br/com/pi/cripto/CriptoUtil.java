/*
 * Helpers shared by the cryptography classes, which extend this class to reach them. bytesToString
 * writes digest or cipher bytes as an unsigned number in a given radix, and stringToBytes reverses
 * that. getBytesArquivo loads a whole file as bytes. Radix 16 is handled specially in both
 * directions: it pads on output and decodes by character pairs on input, so leading zero bytes
 * survive a round trip.
 */
package br.com.pi.cripto;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

public class CriptoUtil {

    // Parametros da função de hash
    public static String FUNCAO_HASH_MD5 = "MD5";
    // Parametros dos criptografadores
    public static String ALGORITMO_RSA = "RSA";
    public static String ALGORITMO_AES = "AES";
    public static String ALGORITMO_DES = "DES";
    // Base hexadecimal
    public static int BASE_HEXADECIMAL = 16;

    /**
     * Método utilizado para converter um vetor de bytes para um base específica
     * @param bytes
     * @param base
     * @return String
     */
    public static String bytesToString(byte[] bytes, int base) {
        // Signum 1 reads the bytes as a non-negative number, so a leading 0x80 byte is not taken
        // as negative; leading zero bytes do not appear in the text.
        BigInteger bi = new BigInteger(1, bytes);
        String str = bi.toString(base);
        
        // Verifica o tamanho mínimo
        if (base == BASE_HEXADECIMAL) {
            // Hex output is left-padded with zeros to a multiple of 16 characters. For example, a
            // 16-byte MD5 digest starting with 0x0A prints as 31 digits, which are padded to 32.
            if (!((str.length() % base) == 0)) {
                // Completa com zeros à esquerda.
                while ((str.length() % base) != 0) {
                    str = ("0" + str);
                }
            }
        }

        return str;
    }
    
    /**
     * Método utilizado para converter uma String para um vetor de bytes de uma base específica
     * @param str
     * @param base
     * @return byte[]
     */
    public static byte[] stringToBytes(String str, int base) {
        // Caso a base seja de 16
        if (base == BASE_HEXADECIMAL) {
            int len = str.length();
            // Each byte is built from two hex digits, high nibble first; an odd-length string
            // makes charAt(i+1) throw on the last pair.
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(str.charAt(i), BASE_HEXADECIMAL) << 4)
                        + Character.digit(str.charAt(i+1), BASE_HEXADECIMAL));
            }
            return data;
        } else {
            byte[] bytes = new BigInteger(str, base).toByteArray();
            // Descarta o byte de sinal que o BigInteger acrescenta
            if (bytes.length > 1 && bytes[0] == 0) {
                bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
            }
            return bytes;
        }
    }

    /**
     * Método que ler um File e retorna o conteúdo em um vetor de bytes
     * @param arquivo
     * @return byte[]
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static byte[] getBytesArquivo(File arquivo) throws FileNotFoundException, IOException {
        DataInputStream dis = new DataInputStream(new FileInputStream(arquivo));
        // The buffer is sized to the file length at call time and filled by a single read.
        byte[] bytes = new byte[(int) arquivo.length()];
        dis.read(bytes);
        dis.close();
        return bytes;
    }
}
