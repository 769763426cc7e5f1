package br.com.pi.cripto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.HexFormat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CriptografadorPAFTest {

    private static final String CONTEUDO = "A1|Registro fiscal\r\nA2|Outro registro\r\n";
    // Lido por CriptografadorPAF relativo ao diretório de trabalho
    private final File chavePrivada = new File("arquivos" + File.separatorChar + "private.key");

    @TempDir
    Path dir;

    @AfterEach
    public void removeChave() {
        chavePrivada.delete();
        chavePrivada.getParentFile().delete();
    }

    @Test
    public void assinaArquivoComRegistroEAD() throws Exception {
        PublicKey publica = gravaChavePrivada();
        File arquivo = Files.writeString(dir.resolve("fiscal=1.txt"), CONTEUDO).toFile();
        File gerado = dir.resolve("ead.txt").toFile();

        new CriptografadorPAF().assinarArquivo(arquivo, gerado);
        String ead = Files.readString(gerado.toPath());
        verificaEAD(ead, publica);

        new CriptografadorPAF().assinarArquivo(arquivo);
        assertEquals(CONTEUDO + ead, Files.readString(arquivo.toPath()));
        assertFalse(new File("assinatura.tmp").exists());
    }

    @Test
    public void semChavePrivadaFalhaOOpenssl() throws Exception {
        File arquivo = Files.writeString(dir.resolve("fiscal.txt"), CONTEUDO).toFile();

        Exception e = assertThrows(Exception.class, () -> new CriptografadorPAF().assinarArquivo(arquivo));
        assertEquals("Falha ao executar o comando Openssl", e.getMessage());
        assertEquals(CONTEUDO, Files.readString(arquivo.toPath()));
    }

    private PublicKey gravaChavePrivada() throws Exception {
        KeyPairGenerator gerador = KeyPairGenerator.getInstance(CriptoUtil.ALGORITMO_RSA);
        gerador.initialize(1024);
        KeyPair chaves = gerador.generateKeyPair();
        String pem = "-----BEGIN PRIVATE KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(chaves.getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
        chavePrivada.getParentFile().mkdirs();
        Files.writeString(chavePrivada.toPath(), pem);
        return chaves.getPublic();
    }

    private void verificaEAD(String ead, PublicKey publica) throws Exception {
        assertTrue(ead.matches("EAD[0-9a-f]{256}\r\n"), ead);
        Signature assinatura = Signature.getInstance("MD5withRSA");
        assinatura.initVerify(publica);
        assinatura.update(CONTEUDO.getBytes(StandardCharsets.UTF_8));
        assertTrue(assinatura.verify(HexFormat.of().parseHex(ead.substring(3, ead.length() - 2))));
    }
}
