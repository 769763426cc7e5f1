/*
 * Contract for public-key ciphers, adding loading of a key pair from encoded text or from files.
 * In the shown implementation encryption uses the public key and decryption the private one, so
 * both keys are loaded together in one call before either operation.
 */
package br.com.pi.cripto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface CriptografadorAssimetrico extends Criptografador {
    /**
     * Método que carrega as chaves em Strings no criptografador.
     * @param publica
     * @param privada
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public void carregaChaves(String publica, String privada) throws NoSuchAlgorithmException, InvalidKeySpecException;
    /**
     * Método que carrega as chaves em arquivos específicos no criptografador.
     * @param publica
     * @param privada
     * @throws FileNotFoundException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public void carregaChaves(File publica, File privada) throws FileNotFoundException, IOException, NoSuchAlgorithmException, InvalidKeySpecException;
}
