/*
 * Links the Tabuleiro to the NetGames Proxy. Outgoing actions such as connecting, starting,
 * sending moves, restarting and finishing go to the Proxy, and the Proxy calls this listener back
 * with received moves and match starts. A received JogadaWelbeLor is split by its jogada flag:
 * plain moves go to tab.recebeJogada, and control messages run executaMensagem on tab.
 * configInicial is the state kept between matches, and msg holds status text that the caller reads
 * after conectar.
 */
package net;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.util.logging.Level;
import java.util.logging.Logger;

import model.Jogador;
import model.Tabuleiro;

/**
 * Classe que comunica o Tabuleiro ao NetGames
 *
 */
public class atorNetGames implements OuvidorProxy {

    Proxy proxy;
    String msg = "";
    Tabuleiro tab;
    /**
     * Null until a match starts; afterwards kept across restarts and reused by
     * iniciarNovaPartida. Forgotten when the opponent leaves or this player disconnects, so the
     * next match fetches both names anew.
     */
    Configuracao configInicial;

    public atorNetGames(Tabuleiro t) {
        // Registers this object as a listener on the shared Proxy instance, so that Proxy
        // callbacks reach this object's tab.
        this.proxy = Proxy.getInstance();
        proxy.addOuvinte(this);
        tab = t;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    // CONEXÃO E DESCONEXÂO ==========================================
    public boolean conectar(String nome, String servidor) {
        try {
            // Set before connecting, so the text stands on success, while each of the three
            // failures overwrites it with the exception's text; the boolean result tells the
            // caller which case happened.
            setMsg("Conexão bem sucedida!");
            proxy.conectar(servidor, nome);
            return true;
        } catch (JahConectadoException ex) {
            setMsg(ex.getMessage());
            return false;
        } catch (NaoPossivelConectarException ex) {
            setMsg(ex.getMessage());
            return false;
        } catch (ArquivoMultiplayerException ex) {
            setMsg(ex.getMessage());
            return false;
        }
    }

    public void iniciarPartidaRede() {
        try {
            if (jogadoresSuficientes()) {
                // Asks for a two-player match, but only after jogadoresSuficientes confirms that
                // at least one other player's name is listed.
                proxy.iniciarPartida(2);
            } else {
                tab.informaMsg("Não tem jogadores suficientes conectados");
            }
        } catch (NaoConectadoException ex) {
            tab.informaMsg(ex.getMessage());
        }
    }

    private boolean jogadoresSuficientes() {
        return !proxy.obterNomeAdversarios().isEmpty();
    }

    public void desconectar() {
        try {
            // Not being connected is ignored here, so the clearing below runs in either case.
            proxy.desconectar();
        } catch (NaoConectadoException e) {
        }
        configInicial = null;
    }

    // JOGANDO =========================================================

    public void enviaJogada(JogadaWelbeLor jogada) throws NaoJogandoException {
        proxy.enviaJogada(jogada);
    }

    public void finalizarPartida() {
        try {
            // Both failures are only logged and are not shown to the player.
            proxy.finalizarPartida();
        } catch (NaoConectadoException ex) {
            Logger.getLogger(atorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NaoJogandoException ex) {
            Logger.getLogger(atorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void finalizarPartidaComErro(String message) {
        configInicial = null;
        tab.desconectou(message);
    }

    @Override
    public void receberMensagem(String msg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void receberJogada(Jogada jogada) {
        // Every received jogada is expected to be a JogadaWelbeLor or a subclass; anything else
        // throws ClassCastException.
        JogadaWelbeLor jogadaT = (JogadaWelbeLor) jogada;
        // isJogada is true only for objects built with the square-and-id constructor; restart
        // messages take the else branch.
        if (jogadaT.isJogada()) {
            tab.recebeJogada(jogadaT.getNomeCasa(), jogadaT.getIdJogando());
        } else { //outro comportamento
            jogadaT.executaMensagem(tab);
        }
    }

    @Override
    public void tratarConexaoPerdida() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tratarPartidaNaoIniciada(String message) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    // AO INICIAR UMA PARTIDA ==========================================
    public void iniciarNovaPartida(Integer id) {
        if (configInicial == null) {
            // Ids are 1 and 2, so the opponent gets the other one: id 1 gives idAdv 2, and any
            // other id, such as 2, gives 1.
            int idAdv = id == 1 ? 2 : 1;
            String nomeAdv = proxy.obterNomeAdversario(idAdv);
            String meuNome = proxy.getNomeJogador();

            Jogador euJogador = new Jogador(meuNome, id);
            Jogador advJogador = new Jogador(nomeAdv, idAdv);

            configInicial = new Configuracao(euJogador, advJogador);
            tab.iniciarNovaPartida(configInicial);//começa o jogo e encapsula Configuração.
        } else if (configInicial.verificaSeMeuId(id)) {//se é o mesmo que estava antes: Reinicio
            tab.iniciarNovaPartida(configInicial);
        } else {//é o segundo jogador que inicia com esse NetGames reiniciado
            // Example: the stored local id is 1 and the new id is 2; invertId makes the local
            // player 2 and the opponent 1, and each name stays with its player.
            configInicial.invertId();
            tab.iniciarNovaPartida(configInicial);
        }
    }

    /**
     * Sends any Mensagem, such as Reinicia or RespostaReinicio, through the same channel as moves;
     * the receiver sorts it out in receberJogada.
     */
    public void enviaReiniciar(Mensagem msg) throws NaoJogandoException {
        proxy.enviaJogada(msg);
    }

    public void reiniciar() {
        try {
            // Either failure is shown to the player through tab and also logged.
            proxy.reiniciarPartida();
        } catch (NaoConectadoException ex) {
            tab.informaMsg(ex.getMessage());
            Logger.getLogger(atorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NaoJogandoException ex) {
            tab.informaMsg(ex.getMessage());
            Logger.getLogger(atorNetGames.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
