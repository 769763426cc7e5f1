package br.com.pi.cripto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HexFormat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CriptografadorRSATest {

    private static final String MENSAGEM = "Mensagem fiscal: R$ 10,00";
    private static final int BASE = CriptoUtil.BASE_HEXADECIMAL;
    private static KeyPair chaves;

    @BeforeAll
    public static void geraChaves() throws Exception {
        KeyPairGenerator gerador = KeyPairGenerator.getInstance(CriptoUtil.ALGORITMO_RSA);
        gerador.initialize(2048);
        chaves = gerador.generateKeyPair();
    }

    @Test
    public void chavesEmArquivoCriptografamEDescriptografam(@TempDir Path dir) throws Exception {
        File publica = Files.write(dir.resolve("publica.der"), chaves.getPublic().getEncoded()).toFile();
        File privada = Files.write(dir.resolve("privada.der"), chaves.getPrivate().getEncoded()).toFile();

        CriptografadorAssimetrico rsa = CriptografadorAssimetricoGenerico.getInstancia(CriptoUtil.ALGORITMO_RSA);
        rsa.carregaChaves(publica, privada);

        assertEquals(MENSAGEM, rsa.descriptografar(rsa.criptografar(MENSAGEM, BASE), BASE));
    }

    @Test
    public void chavesEmTextoHexadecimalCriptografamEDescriptografam() throws Exception {
        CriptografadorAssimetrico rsa = new CriptografadorRSA();
        rsa.carregaChaves(HexFormat.of().formatHex(chaves.getPublic().getEncoded()),
                HexFormat.of().formatHex(chaves.getPrivate().getEncoded()));

        assertEquals(MENSAGEM, rsa.descriptografar(rsa.criptografar(MENSAGEM, BASE), BASE));
    }
}
