/*
 * Contract shared by the symmetric and asymmetric ciphers. Encryption turns text into ciphertext
 * written as digits in the given base, and decryption takes text in that same base back to the
 * original message. Callers must pass the same base to both calls, and a key must be loaded
 * through the sub-interface before either call is used.
 */
package br.com.pi.cripto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface Criptografador {

    /**
     * Método que criptografa a mensagem e retorna em uma String na base parametrizada.
     * @param mensagem
     * @param base
     * @return String
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public String criptografar(String mensagem, int base)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
                    IllegalBlockSizeException, BadPaddingException;

    /**
     * Método que descriptografa a mensagem, informada na base parametrizada, e retorna em uma String.
     * @param mensagem
     * @param base
     * @return String
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public String descriptografar(String mensagem, int base)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
                    IllegalBlockSizeException, BadPaddingException;
}
