/*
 * Contract for secret-key ciphers, adding a single key loaded from a file's bytes or from a
 * string's bytes. One of these must be called before encrypting or decrypting, and the key's
 * length must suit the algorithm.
 */
package br.com.pi.cripto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface CriptografadorSimetrico extends Criptografador {

    /**
     * Método que carrega determinada chave
     * @param chave
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */

    public void carregaChave(String chave) throws NoSuchAlgorithmException, InvalidKeySpecException;
    
    /**
     * Método que carrega determinada chave
     * @param chave
     * @throws FileNotFoundException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public void carregaChave(File chave) throws FileNotFoundException, IOException, NoSuchAlgorithmException,
            InvalidKeySpecException;
}
