/**
 * Stand-in do módulo utilitário MlogicUtil do fabricante, que nenhum repositório
 * serve. Nenhuma classe de br.com.pi.cripto usa os seus membros: ele existe só
 * para que o "requires MlogicUtil" do módulo MlogicCripto seja satisfeito.
 */
module MlogicUtil {
}
