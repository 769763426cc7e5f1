package br.com.pi.cripto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FuncaoHashTest {

    private static final String MD5_ABC = "900150983cd24fb0d6963f7d28e17f72";

    @Test
    public void geraResumoMD5DeMensagemEArquivo(@TempDir Path dir) throws Exception {
        FuncaoHash hash = FuncaoHash.getInstancia(CriptoUtil.FUNCAO_HASH_MD5);
        File arquivo = Files.writeString(dir.resolve("abc.txt"), "abc").toFile();

        assertEquals(MD5_ABC, hash.geraResumoMensagem("abc", CriptoUtil.BASE_HEXADECIMAL));
        assertEquals(MD5_ABC, hash.geraResumoMensagem(arquivo, CriptoUtil.BASE_HEXADECIMAL));
        // Outro algoritmo tem a sua própria instância
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                FuncaoHash.getInstancia("SHA-256").geraResumoMensagem("abc", CriptoUtil.BASE_HEXADECIMAL));
    }

    @Test
    public void recusaMensagemEArquivoNulos() throws Exception {
        FuncaoHash hash = FuncaoHash.getInstancia(CriptoUtil.FUNCAO_HASH_MD5);

        assertThrows(IllegalArgumentException.class,
                () -> hash.geraResumoMensagem((String) null, CriptoUtil.BASE_HEXADECIMAL));
        assertThrows(IllegalArgumentException.class,
                () -> hash.geraResumoMensagem((File) null, CriptoUtil.BASE_HEXADECIMAL));
    }
}
