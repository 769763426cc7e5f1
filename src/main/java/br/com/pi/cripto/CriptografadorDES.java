/*
 * DES implementation of the symmetric cipher contract. It passes the algorithm name, CBC with
 * PKCS5 padding and an IV to the inherited generic code, which does the key handling and cipher
 * work.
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

public final class CriptografadorDES extends CriptografadorSimetricoGenerico implements CriptografadorSimetrico {

    @Override
    public void carregaChave(File chave) throws FileNotFoundException, IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        // DES needs an 8-byte key; a wrong size surfaces only when a message is processed.
        carregaChave(chave, "DES");
    }

    @Override
    public void carregaChave(String chave) throws NoSuchAlgorithmException, InvalidKeySpecException {
        carregaChave(chave, "DES");
    }

    @Override
    public String criptografar(String mensagem, int base)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
                    IllegalBlockSizeException, BadPaddingException {

        // The IV is 8 zero bytes, matching the 64-bit DES block, and the same IV is used again for
        // decryption.
        return criptografar(mensagem, base, "DES/CBC/PKCS5Padding", new byte[8]);
    }

    @Override
    public String descriptografar(String mensagem, int base)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
                    IllegalBlockSizeException, BadPaddingException {

        return descriptografar(mensagem, base, "DES/CBC/PKCS5Padding", new byte[8]);
    }
}
