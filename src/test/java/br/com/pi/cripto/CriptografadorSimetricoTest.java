package br.com.pi.cripto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CriptografadorSimetricoTest {

    private static final String MENSAGEM = "Mensagem fiscal: R$ 10,00";
    private static final int BASE = CriptoUtil.BASE_HEXADECIMAL;

    @Test
    public void aesEDesCriptografamEDescriptografam() throws Exception {
        CriptografadorSimetrico aes = CriptografadorSimetricoGenerico.getInstancia(CriptoUtil.ALGORITMO_AES);
        aes.carregaChave("chave-aes-16-byt");
        String cifradaAes = aes.criptografar(MENSAGEM, BASE);
        assertNotEquals(MENSAGEM, cifradaAes);
        assertEquals(MENSAGEM, aes.descriptografar(cifradaAes, BASE));
        // Em base 10 o primeiro byte desta cifra tem o bit alto ligado
        assertEquals("abc", aes.descriptografar(aes.criptografar("abc", 10), 10));

        CriptografadorSimetrico des = CriptografadorSimetricoGenerico.getInstancia(CriptoUtil.ALGORITMO_DES);
        des.carregaChave("chave-8b");
        String cifradaDes = des.criptografar(MENSAGEM, BASE);
        assertNotEquals(MENSAGEM, cifradaDes);
        assertEquals(MENSAGEM, des.descriptografar(cifradaDes, BASE));
    }

    @Test
    public void chaveDeTamanhoErradoDevolveNulo() throws Exception {
        CriptografadorSimetrico aes = new CriptografadorAES();
        aes.carregaChave("curta");
        assertNull(aes.criptografar(MENSAGEM, BASE));

        CriptografadorSimetrico des = new CriptografadorDES();
        des.carregaChave("curta");
        assertNull(des.criptografar(MENSAGEM, BASE));
    }

    @Test
    public void chaveEmArquivoEquivaleAChaveEmTexto(@TempDir Path dir) throws Exception {
        verificaChaveEmArquivo(new CriptografadorAES(), "chave-aes-16-byt", dir);
        verificaChaveEmArquivo(new CriptografadorDES(), "chave-8b", dir);
    }

    private void verificaChaveEmArquivo(CriptografadorSimetrico cripto, String chave, Path dir) throws Exception {
        cripto.carregaChave(chave);
        String esperada = cripto.criptografar(MENSAGEM, BASE);

        File arquivo = Files.writeString(dir.resolve("chave.key"), chave).toFile();
        cripto.carregaChave(arquivo);
        assertEquals(esperada, cripto.criptografar(MENSAGEM, BASE));
        assertEquals(MENSAGEM, cripto.descriptografar(esperada, BASE));
    }
}
