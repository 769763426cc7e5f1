/*
 * AES implementation of the symmetric cipher contract. Key loading and the cipher work are
 * delegated to the inherited generic code; this class fixes the algorithm name, CBC mode with
 * PKCS5 padding, and the IV. Instances are normally obtained through the inherited getInstancia
 * with "AES", which resolves to this class by name.
 */
package br.com.pi.cripto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CriptografadorAES extends CriptografadorSimetricoGenerico implements CriptografadorSimetrico {

    /**
     * Método que carrega a chave secreta por um local específico.
     * @param chave
     * @throws FileNotFoundException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    @Override
    public void carregaChave(File chave) throws FileNotFoundException, IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        // The key file's raw bytes become the key. AES accepts only 16, 24 or 32 bytes, and this
        // is checked by Cipher.init when a message is processed, not here.
        carregaChave(chave, "AES");
    }

    /**
     * Método que carrega a chave secreta por uma String.
     * @param chave
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    @Override
    public void carregaChave(String chave) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The string's bytes in the platform charset are the key, so a 16-character ASCII text
        // yields a 128-bit key.
        carregaChave(chave, "AES");
    }

    /**
     * Método que criptografa uma mensagem usando a chave secreta carregada.
     * @param mensagem
     * @return String
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    @Override
    public String criptografar(String mensagem, int base)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
                    IllegalBlockSizeException, BadPaddingException {

        // The IV is 16 zero bytes, one AES block, and the same on both sides, so the same message
        // and key always yield the same ciphertext.
        return criptografar(mensagem, base, "AES/CBC/PKCS5Padding", new byte[16]);
    }

    /**
     * Método que descriptografa uma mensagem com o algoritmo AES usando a chave
     * secreta carregada.
     * @param mensagem
     * @return String
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */

    @Override
    public String descriptografar(String mensagem, int base)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
                    IllegalBlockSizeException, BadPaddingException {

        // Decryption uses the identical transformation and zero IV as encryption; any other IV
        // would garble the first block.
        return descriptografar(mensagem, base, "AES/CBC/PKCS5Padding", new byte[16]);
    }
}
