/*
 * Keeps an 8x8 grid of Casa cells and the state of a two-player match played over atorNetGames,
 * and pushes every change to the AtorJogador display. A local move enters through lance and an
 * opponent's move through recebeJogada; both build the cell path with pegaCaminho, apply it one
 * cell at a time with trataLance, then ask verificaVitoria whether the match is over. Legal cells
 * come from getPossibilidades, which pairs the edge checks of getPossibilidadesFisicas with a
 * free-cell check on each four-cell route. iniciarNovaPartida must run first, since it builds the
 * cells and sets both players.
 */
package model;

import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import java.util.ArrayList;

import net.Configuracao;
import net.JogadaWelbeLor;
import net.Reinicia;
import net.RespostaReinicio;
import net.atorNetGames;

import welbelor.AtorJogador;

public class Tabuleiro {
	atorNetGames net;
	Jogador euJogador;
	Jogador advJogador;
	boolean conectado = false;
	boolean emAndamento = false;
	AtorJogador ator;
	String msg = "";


	/**
	 * Every slot stays null until criaCasas runs through limparTabuleiro, and each reset refills
	 * it with new objects.
	 */
	Casa[][] casas = new Casa[8][8];

	public Tabuleiro(AtorJogador ator) {
		net = new atorNetGames(this);
		this.ator = ator;
	}

	/**
	 * Always targets localhost; the network layer's message is stored on both outcomes, but the
	 * connected flag is raised only on success.
	 */
	public void conectar(String nomeJogador) {
		boolean conectou = net.conectar(nomeJogador, "localhost");
		String msg = net.getMsg();

		if (conectou) {

			setMsg(msg);
			setConectado(true);
		} else {
			setMsg(msg);
		}

	}

	/**
	 * Names each route whose four cells stay on the board; a route runs three cells straight, then
	 * one sideways. For row 1, column 6: irCimaDir and irCimaEsq fail (row not above 2),
	 * irDireitaCima and irDireitaBaixo fail (column not below 5), and irBaixoDir, irBaixoEsq,
	 * irEsquerdaCima and irEsquerdaBaixo pass.
	 */
	public ArrayList<String> getPossibilidadesFisicas(Casa ocupada) {
		int linha, coluna;
		linha = ocupada.getLinha();
		coluna = ocupada.getColuna();
		ArrayList<String> pode = new ArrayList<>();
		boolean irCimaDir, irCimaEsq, irBaixoDir, irBaixoEsq, irDireitaCima, irDireitaBaixo, irEsquerdaCima, irEsquerdaBaixo;
		irCimaDir = (linha > 2) && (coluna < 7);
		irCimaEsq = (linha > 2) && (coluna > 0);
		irBaixoDir = (linha < 5) && (coluna < 7);
		irBaixoEsq = (linha < 5) && (coluna > 0);
		irDireitaCima = (coluna < 5) && (linha > 0);
		irDireitaBaixo = (coluna < 5) && (linha < 7);
		irEsquerdaCima = (coluna > 2) && (linha > 0);
		irEsquerdaBaixo = (coluna > 2) && (linha < 7);

		if (irCimaDir) {
			pode.add("irCimaDir");
		}
		if (irCimaEsq) {
			pode.add("irCimaEsq");
		}
		if (irBaixoDir) {
			pode.add("irBaixoDir");
		}
		if (irBaixoEsq) {
			pode.add("irBaixoEsq");
		}
		if (irDireitaCima) {
			pode.add("irDireitaCima");
		}
		if (irDireitaBaixo) {
			pode.add("irDireitaBaixo");
		}
		if (irEsquerdaCima) {
			pode.add("irEsquerdaCima");
		}
		if (irEsquerdaBaixo) {
			pode.add("irEsquerdaBaixo");
		}

		return pode;
	}

	/**
	 * Gives false as soon as one cell is occupied or marked; an empty list gives true.
	 */
	public boolean verificaSeDisponiveis(ArrayList<Casa> casas) {
		for (Casa c : casas) {
			if (!(c.disponivel())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns every cell of each open route, not just its end, so any of them is a legal
	 * destination; a route is dropped whole if one of its four cells is taken. Cells shared by two
	 * routes, such as the first step, can appear twice. From row 3, column 3, irCimaDir adds
	 * (2,3), (1,3), (0,3) and (0,4).
	 */
	public ArrayList<Casa> getPossibilidades(Casa ocupada) {
		ArrayList<String> pode = getPossibilidadesFisicas(ocupada);
		ArrayList<Casa> ret = new ArrayList<>();
		int l, c;
		l = ocupada.getLinha();
		c = ocupada.getColuna();
		for (String p : pode) {
			ArrayList<Casa> temp = new ArrayList<>();
			switch (p) {
			case "irCimaDir":
				temp.add(casas[l - 1][c]);
				temp.add(casas[l - 2][c]);
				temp.add(casas[l - 3][c]);
				temp.add(casas[l - 3][c + 1]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			case "irCimaEsq":
				temp.add(casas[l - 1][c]);
				temp.add(casas[l - 2][c]);
				temp.add(casas[l - 3][c]);
				temp.add(casas[l - 3][c - 1]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			case "irBaixoDir":
				temp.add(casas[l + 1][c]);
				temp.add(casas[l + 2][c]);
				temp.add(casas[l + 3][c]);
				temp.add(casas[l + 3][c + 1]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			case "irBaixoEsq":
				temp.add(casas[l + 1][c]);
				temp.add(casas[l + 2][c]);
				temp.add(casas[l + 3][c]);
				temp.add(casas[l + 3][c - 1]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			case "irDireitaCima":
				temp.add(casas[l][c + 1]);
				temp.add(casas[l][c + 2]);
				temp.add(casas[l][c + 3]);
				temp.add(casas[l - 1][c + 3]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			case "irDireitaBaixo":
				temp.add(casas[l][c + 1]);
				temp.add(casas[l][c + 2]);
				temp.add(casas[l][c + 3]);
				temp.add(casas[l + 1][c + 3]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			case "irEsquerdaCima":
				temp.add(casas[l][c - 1]);
				temp.add(casas[l][c - 2]);
				temp.add(casas[l][c - 3]);
				temp.add(casas[l - 1][c - 3]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			case "irEsquerdaBaixo":
				temp.add(casas[l][c - 1]);
				temp.add(casas[l][c - 2]);
				temp.add(casas[l][c - 3]);
				temp.add(casas[l + 1][c - 3]);
				if (verificaSeDisponiveis(temp)) {
					ret.addAll(temp);
				}
				break;
			}
		}
		return ret;
	}

	public void setConectado(boolean conect) {
		this.conectado = conect;
	}

	public void iniciar() {
		net.iniciarPartidaRede();
	}

	/**
	 * Scans all 64 cells and keeps the last match; names are unique, so there is at most one. An
	 * unknown name gives null, and unbuilt cells cause a NullPointerException.
	 */
	public Casa getCasaByName(String nomeCasa) {
		Casa casa = null;
		for (int l = 0; l < 8; l++) {
			for (int c = 0; c < 8; c++) {
				if (casas[l][c].getNome().equals(nomeCasa)) {
					casa = casas[l][c];
				}

			}
		}
		return casa;

	}

	public boolean verificaEmAndamento() {
		return emAndamento;
	}

	/**
	 * A NaoJogandoException is shown to the user instead of being thrown on.
	 */
	public void envia(String nomeCasa, int id) {
		JogadaWelbeLor jogada = new JogadaWelbeLor(nomeCasa, id);
		try {
			net.enviaJogada(jogada);
		} catch (NaoJogandoException ex) {
			informaMsg(ex.getMessage());
		}
	}

	/**
	 * Advances the mover, this player or for any other id the opponent, by one cell: the cell it
	 * leaves is marked with its id, the new one is occupied, and its location becomes the new
	 * name. When the target is its current cell, that cell ends both marked and occupied. The
	 * display gets id + 2 for the cell left and id for the cell entered.
	 */
	public void trataLance(String nomeCasaDestino, int idDavez) {
		Jogador jog = (euJogador.getId() == idDavez) ? euJogador : advJogador;
		Casa casaDestino = getCasaByName(nomeCasaDestino);
		Casa casaOrigem = getCasaByName(jog.getLocal());
		jog.setLocal(nomeCasaDestino);
		casaOrigem.setMarcada(jog.getId());
		casaDestino.setOcupada(jog.getId());
		ator.insereRemoveSimbolo(casaOrigem.getNome(), jog.getId() + 2);
		ator.insereRemoveSimbolo(casaDestino.getNome(), jog.getId());
	}

	public boolean validaPossibilidade(ArrayList<String> nCasas, String nCasa) {
		boolean ret = false;
		for (String c : nCasas) {
			if (c.equals(nCasa)) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Lists the cells from origin to destination, both included, in walking order. Straight lines
	 * walk one axis; a route three along and one across walks the long axis in the origin's row or
	 * column, then appends the destination. Row 4, column 5 to row 3, column 2 gives (4,5), (4,4),
	 * (4,3), (4,2), (3,2). Any other shape, or the same cell twice, gives an empty list.
	 */
	public ArrayList<Casa> pegaCaminho(Casa origem, Casa destino) {
		int linhaOrigem = origem.getLinha();
		int colunaOrigem = origem.getColuna();
		int linhaDestino = destino.getLinha();
		int colunaDestino = destino.getColuna();

		ArrayList<Casa> pintarCasas = new ArrayList<Casa>();

		if (linhaOrigem == linhaDestino) {
			if (colunaOrigem > colunaDestino) {
				while (colunaOrigem >= colunaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					colunaOrigem = colunaOrigem - 1;
				}
			} else if (colunaOrigem < colunaDestino) {
				while (colunaOrigem <= colunaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					colunaOrigem = colunaOrigem + 1;
				}
			}
		} else if (colunaOrigem == colunaDestino) {
			if (linhaOrigem > linhaDestino) {
				while (linhaOrigem >= linhaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					linhaOrigem = linhaOrigem - 1;
				}
			} else if (linhaOrigem < linhaDestino) {
				while (linhaOrigem <= linhaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					linhaOrigem = linhaOrigem + 1;
				}
			}
		} else if (linhaOrigem - 1 == linhaDestino) {
			if (colunaOrigem - 3 == colunaDestino) {
				while (colunaOrigem >= colunaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					colunaOrigem = colunaOrigem - 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			} else if (colunaOrigem + 3 == colunaDestino) {
				while (colunaOrigem <= colunaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					colunaOrigem = colunaOrigem + 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			}
		} else if (linhaOrigem + 1 == linhaDestino) {
			if (colunaOrigem - 3 == colunaDestino) {
				while (colunaOrigem >= colunaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					colunaOrigem = colunaOrigem - 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			} else if (colunaOrigem + 3 == colunaDestino) {
				while (colunaOrigem <= colunaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					colunaOrigem = colunaOrigem + 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			}
		} else if (colunaOrigem - 1 == colunaDestino) {
			if (linhaOrigem - 3 == linhaDestino) {
				while (linhaOrigem >= linhaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					linhaOrigem = linhaOrigem - 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			} else if (linhaOrigem + 3 == linhaDestino) {
				while (linhaOrigem <= linhaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					linhaOrigem = linhaOrigem + 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			}
		} else if (colunaOrigem + 1 == colunaDestino) {
			if (linhaOrigem - 3 == linhaDestino) {
				while (linhaOrigem >= linhaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					linhaOrigem = linhaOrigem - 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			} else if (linhaOrigem + 3 == linhaDestino) {
				while (linhaOrigem <= linhaDestino) {
					pintarCasas.add(casas[linhaOrigem][colunaOrigem]);
					linhaOrigem = linhaOrigem + 1;
				}
				pintarCasas.add(casas[linhaDestino][colunaDestino]);
			}
		}
		return pintarCasas;
	}

	public void marcarCaminho(String origem, String destino) {
		Casa casaOrigem = getCasaByName(origem);
		Casa casaDestino = getCasaByName(destino);
		pegaCaminho(casaOrigem, casaDestino);
	}

	/**
	 * The path starts at the opponent's stored location, and each step is credited to the sender's
	 * id. This player's own cell does not change during the opponent's move, so minhaCasa can be
	 * read first. If no one has won, the turn passes here and the new legal cells are shown.
	 */
	public void recebeJogada(String nomeCasaDestino, int id) {
		Casa casaDestino;
		Casa casaOrigem;
		ArrayList<String> nomCasasPoss;
		ArrayList<Casa> caminho;
		Casa minhaCasa = getCasaByName(euJogador.getLocal());
		casaDestino = getCasaByName(nomeCasaDestino);
		casaOrigem = getCasaByName(advJogador.getLocal());
		caminho = pegaCaminho(casaOrigem, casaDestino);
		// Read before the move so verificaVitoria sees whose turn it was when the move arrived.
		boolean meuLance = euJogador.isDaVez();
		for (Casa c : caminho) {
			String nomeProximaCasa = c.getNome();
			trataLance(nomeProximaCasa, id);

		}

		if (verificaVitoria(meuLance) != 0) {
			encerraPartida(verificaVitoria(meuLance));
		} else {
			limpaCasasPossiveis();
			euJogador.setDaVez(true);
			nomCasasPoss = getNomCasas(getPossibilidades(minhaCasa));
			ator.setCasasPossiveis(nomCasasPoss);
		}

	}

	public void lance(String nomeCasaDestino) {
		Casa casaDestino;
		Casa casaOrigem;
		ArrayList<Casa> caminho;

		// Checks run in this order, so the user sees the first unmet precondition. The cells and
		// euJogador exist only once a match has started, so they are looked up after those checks.
		if (!isConectado()) {
			informaMsg("Você precisa se conectar para jogar!");
		} else if (!verificaEmAndamento()) {
			informaMsg("Você precisa iniciar a partida");
		} else if (!euJogador.isDaVez()) {
			informaMsg("Aguarde sua vez!");
		} else if (!validaPossibilidade(getNomCasas(getPossibilidades(getCasaByName(euJogador.getLocal()))), nomeCasaDestino)) {
			informaMsg("Selecione uma casa valida!");
		} else {
			casaOrigem = getCasaByName(euJogador.getLocal());
			casaDestino = getCasaByName(nomeCasaDestino);
			boolean meuLance = euJogador.isDaVez();
			int meuId = euJogador.getId();
			// The path comes from the origin looked up before any step, so trataLance marks each
			// cell left behind and occupies the destination; the move is then sent and the turn
			// given up before the end check.
			caminho = pegaCaminho(casaOrigem, casaDestino);
			for (Casa c : caminho) {
				String nomeProximaCasa = c.getNome();
				trataLance(nomeProximaCasa, meuId);

			}
			limpaCasasPossiveis();
			envia(nomeCasaDestino, meuId);
			euJogador.setDaVez(false);
			// meuLance is true here, so a player left without moves after its own move wins only
			// if the opponent has none either.
			if (verificaVitoria(meuLance) != 0) {
				encerraPartida(verificaVitoria(meuLance));
			}
		}
	}

	public void setJogadores(Configuracao config) {
		this.euJogador = config.getEuJogador();
		this.advJogador = config.getAdvJogador();

	}

	public void iniciarNovaPartida(Configuracao config) {
		// Rebuilds all cells, so it must run before the start cells are looked up. true keeps this
		// player's own name on its label; the players' names are set anew below.
		limparTabuleiro(true);
		Casa casaJog1 = getCasaByName("casa03");
		Casa casaJog2 = getCasaByName("casa74");
		String nome1, nome2;
		ArrayList<String> nomCasasPoss;

		setJogadores(config);
		int meuId = euJogador.getId();
		int advId = advJogador.getId();
		setEmAndamento(true);
		// The player with id 1 starts on casa03 (row 0, column 3) and the other on casa74 (row 7,
		// column 4). The player without id 1 moves first, so only that branch shows legal cells
		// and takes the turn; nome1 is always the player on casa03.
		if (meuId != 1) {
			casaJog1.setOcupada(advId);
			casaJog2.setOcupada(meuId);
			advJogador.setLocal(casaJog1.getNome());
			euJogador.setLocal(casaJog2.getNome());

			nome1 = advJogador.getNome();
			nome2 = euJogador.getNome();
			ator.iniciaTabuleiro(nome1, nome2);
			nomCasasPoss = getNomCasas(getPossibilidades(casaJog2));
			ator.setCasasPossiveis(nomCasasPoss);
			euJogador.setDaVez(true);
		} else {
			casaJog1.setOcupada(meuId);
			casaJog2.setOcupada(advId);
			euJogador.setLocal(casaJog1.getNome());
			advJogador.setLocal(casaJog2.getNome());

			nome1 = euJogador.getNome();
			nome2 = advJogador.getNome();
			ator.iniciaTabuleiro(nome1, nome2);

		}

	}

	public ArrayList<String> getNomCasas(ArrayList<Casa> casas) {
		ArrayList<String> ret = new ArrayList<>();
		for (Casa c : casas) {
			ret.add(c.getNome());
		}
		return ret;
	}

	/**
	 * Replaces every cell with a new, empty Casa; players keep their location as a cell name, so
	 * it still resolves after the rebuild.
	 */
	public void criaCasas() {
		for (int linha = 0; linha < 8; linha++) {
			for (int coluna = 0; coluna < 8; coluna++) {
				casas[linha][coluna] = new Casa(linha, coluna);
			}
		}

	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isConectado() {
		return conectado;
	}

	/**
	 * Any number other than this player's id yields the opponent's name.
	 */
	public String getNomeJogador(int num) {
		String nome;
		int meuId = euJogador.getId();
		if (meuId == num) {
			nome = euJogador.getNome();
		} else {
			nome = advJogador.getNome();
		}
		return nome;

	}

	public void informaMsg(String msg) {
		ator.informa(msg);
	}

	private void setEmAndamento(boolean b) {
		emAndamento = b;
	}

	/**
	 * Passes to desmarcaCasas only the names of cells still free, so occupied and marked cells are
	 * left as they are.
	 */
	private void limpaCasasPossiveis() {
		ArrayList<String> desmarca = new ArrayList<>();
		ArrayList<String> nomeTodasCasas = getNomeTodasCasas();
		for (String n : nomeTodasCasas) {
			Casa c = getCasaByName(n);
			if (c.disponivel()) {
				desmarca.add(c.getNome());
			}

		}
		ator.desmarcaCasas(desmarca);

	}

	/**
	 * Cells and labels are always reset, with advSaiu passed on to the UI. The turn is reset only
	 * if a match was running.
	 */
	private void limparTabuleiro(boolean advSaiu) {
		criaCasas();
		// emAndamento is set only after both players are, so this guard also keeps euJogador from
		// being touched before the first match.
		if (emAndamento) {
			emAndamento = false;
			euJogador.setDaVez(false);
		}
		ator.limpaLabel(advSaiu);

		ArrayList<String> nomeTodasCasas = getNomeTodasCasas();
		ator.desmarcaCasas(nomeTodasCasas);
	}

	public ArrayList<String> getNomeTodasCasas() {
		ArrayList<String> ret = new ArrayList<>();
		for (int l = 0; l < 8; l++) {
			for (int c = 0; c < 8; c++) {
				ret.add(casas[l][c].getNome());

			}
		}
		return ret;
	}

	/**
	 * The match is ended on the network only if one is running; the board is then cleared with
	 * advSaiu false.
	 */
	public void desconectar() {
		if (emAndamento) {
			net.finalizarPartida();
		}
		net.desconectar();
		limparTabuleiro(false);
		ator.setOpcaoMenu(true, false, false, false);
		setConectado(false);
	}

	/**
	 * Restart messages go both ways: reiniciar and informaReinicio send over the network,
	 * querReiniciar and informaReinicioAceito pass incoming ones to the display, and
	 * aceitaReiniciar tells the network layer to restart.
	 */
	public void reiniciar(boolean fimJogo) throws NaoJogandoException {
		Reinicia reinicia = new Reinicia(fimJogo);
		net.enviaReiniciar(reinicia);

	}

	public void querReiniciar(boolean fimJogo) throws NaoJogandoException {
		ator.querReiniciar(fimJogo);

	}

	public void aceitaReiniciar() {
		net.reiniciar();
	}

	public void informaReinicio(RespostaReinicio msg) throws NaoJogandoException {
		net.enviaReiniciar(msg);
	}

	public void informaReinicioAceito(boolean resposta) {
		ator.reinicioAceito(resposta);

	}

	/**
	 * Stops the turn and the match, then tells the display whether this player won and the
	 * winner's name.
	 */
	private void encerraPartida(int idVencedor) {
		euJogador.setDaVez(false);
		emAndamento = false;
		String nomeVencedor;
		boolean venci = euJogador.getId() == idVencedor;
		if (venci) {
			nomeVencedor = euJogador.getNome();
		} else {
			nomeVencedor = advJogador.getNome();
		}

		ator.encerraPartida(venci, nomeVencedor);

	}

	/**
	 * Returns the winner's id, or 0 while both players can still move, so ids must be nonzero;
	 * cells also store ids, with 0 meaning free. With no moves for this player, the opponent wins
	 * unless meuLance is true and the opponent is stuck too, in which case this player wins. If
	 * only the opponent is stuck, this player wins.
	 */
	public int verificaVitoria(boolean meuLance) {
		ArrayList<String> nomMinhasCasasPossiveis = getNomCasas(getPossibilidades(getCasaByName(euJogador.getLocal())));
		ArrayList<String> nomAdvCasasPossiveis = getNomCasas(getPossibilidades(getCasaByName(advJogador.getLocal())));

		if (nomMinhasCasasPossiveis.isEmpty()) {
			if (meuLance) {
				if (nomAdvCasasPossiveis.isEmpty()) {
					return euJogador.getId();
				} else {
					return advJogador.getId();
				}
			} else {
				return advJogador.getId();
			}

		} else {
			if (nomAdvCasasPossiveis.isEmpty()) {
				return euJogador.getId();
			} else {
				return 0;
			}
		}
	}

	/**
	 * Shows the message, then clears the board with advSaiu true without changing the connected
	 * flag.
	 */
	public void desconectou(String message) {
		informaMsg(message);
		limparTabuleiro(true);
		ator.setOpcaoMenu(false, true, false, true);
	}

}
