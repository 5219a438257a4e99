/*
 * Unit tests of the board rules on a Tabuleiro built from null, with its squares made by criaCasas
 * and two players registered through a Configuracao. Squares are named "casa" plus a row digit and
 * a column digit. The helpers turn square lists into names and mark squares as already passed with
 * setMarcada(1). The tests cover which moves fit on the board from a square, how marked or
 * occupied squares remove destinations, which squares a path crosses, and what verificaVitoria
 * returns as players get shut in.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.Configuracao;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The board's rules on their own: no window and no connection.
 */
class TabuleiroTest {

	Tabuleiro tab;
	Jogador eu;
	Jogador adv;

	@BeforeEach
	void tabuleiroComDoisJogadores() {
		// criaCasas must run before any getCasaByName, and the players are registered before any
		// test reads them.
		tab = new Tabuleiro(null);
		tab.criaCasas();
		eu = new Jogador("Ana", 1);
		adv = new Jogador("Bia", 2);
		tab.setJogadores(new Configuracao(eu, adv));
	}

	private List<String> nomes(ArrayList<Casa> casas) {
		return tab.getNomCasas(casas);
	}

	private void marca(String... casas) {
		for (String casa : casas) {
			tab.getCasaByName(casa).setMarcada(1);
		}
	}

	@Test
	void soOsMovimentosQueCabemNoTabuleiro() {
		// A corner keeps only two of the eight moves, casa21 near the top edge keeps four, and a
		// central square such as casa34 keeps all eight.
		assertEquals(List.of("irBaixoDir", "irDireitaBaixo"), tab.getPossibilidadesFisicas(tab.getCasaByName("casa00")));
		assertEquals(List.of("irCimaEsq", "irEsquerdaCima"), tab.getPossibilidadesFisicas(tab.getCasaByName("casa77")));
		assertEquals(List.of("irBaixoDir", "irBaixoEsq", "irDireitaCima", "irDireitaBaixo"),
				tab.getPossibilidadesFisicas(tab.getCasaByName("casa21")));
		assertEquals(8, tab.getPossibilidadesFisicas(tab.getCasaByName("casa34")).size());
	}

	@Test
	void umCaminhoComUmaCasaOcupadaOuMarcadaNaoEntra() {
		marca("casa44");
		tab.getCasaByName("casa61").setOcupada(2);

		// Every path from casa74 that would cross the marked casa44 or end on or cross the
		// occupied casa61 is dropped, which leaves only these four destinations.
		assertEquals(List.of("casa75", "casa76", "casa77", "casa67"), nomes(tab.getPossibilidades(tab.getCasaByName("casa74"))));
	}

	@Test
	void oCaminhoVaiDaOrigemAoDestino() {
		Casa origem = tab.getCasaByName("casa74");
		// The path starts with the origin and lists every square crossed up to the destination.
		// casa45 takes three steps up and then one to the right, and a destination equal to the
		// origin gives an empty list.
		assertEquals(List.of("casa74", "casa64", "casa54"), nomes(tab.pegaCaminho(origem, tab.getCasaByName("casa54"))));
		assertEquals(List.of("casa74", "casa75", "casa76"), nomes(tab.pegaCaminho(origem, tab.getCasaByName("casa76"))));
		assertEquals(List.of("casa74", "casa64", "casa54", "casa44", "casa45"),
				nomes(tab.pegaCaminho(origem, tab.getCasaByName("casa45"))));
		assertEquals(List.of("casa45", "casa44", "casa43", "casa42", "casa32"),
				nomes(tab.pegaCaminho(tab.getCasaByName("casa45"), tab.getCasaByName("casa32"))));
		assertEquals(List.of(), nomes(tab.pegaCaminho(origem, origem)));
	}

	@Test
	void vitoriaDeQuemAindaTemCaminho() {
		eu.setLocal("casa00");
		adv.setLocal("casa77");
		// The result is 0 while both players still have a move; otherwise it is the id of the
		// winner.
		assertEquals(0, tab.verificaVitoria(true));

		// Ana, on casa00, is shut in.
		marca("casa10", "casa01");
		// Ana, id 1, is shut in, so id 2 wins whatever the argument says.
		assertEquals(2, tab.verificaVitoria(true));
		assertEquals(2, tab.verificaVitoria(false));

		// Both are shut in: whoever just moved wins.
		marca("casa67", "casa76");
		// With both shut in, true gives id 1 and false gives id 2.
		assertEquals(1, tab.verificaVitoria(true));
		assertEquals(2, tab.verificaVitoria(false));

		// Only Bia is shut in.
		tab.getCasaByName("casa10").setVazia();
		// Emptying casa10 gives Ana a move again, so only Bia is stuck and id 1 wins even with
		// false.
		assertEquals(1, tab.verificaVitoria(false));
	}
}
